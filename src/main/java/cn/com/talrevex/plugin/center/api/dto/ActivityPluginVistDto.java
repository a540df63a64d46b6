/*
 * A Serializable bean with just a plugin's id and name, each behind a plain getter and setter;
 * both stay null until set.
 */
package cn.com.talrevex.plugin.center.api.dto;

import java.io.Serializable;

/**
 * 插件查看信息
 */
public class ActivityPluginVistDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 插件id */
    private Long id;
    /** 插件名称 */
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
