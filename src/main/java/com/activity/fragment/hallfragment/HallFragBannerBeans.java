/*
 * Gson target for the hall banner response, filled by key name. Each Content is one image path and
 * the link that image opens.
 */
package com.activity.fragment.hallfragment;

import java.util.List;

//轮播图
public class HallFragBannerBeans {
    private String code;
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        private String path;
        //"1" 打开新手引导, 其他为网页地址
        private String linkUrl;

        public String getPath() {
            return path;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
