/*
 * Holds a category option tree read from a response: a root node with code and name, its groups,
 * and each group's selectable options, plus a content type string. Each level keeps code and name
 * from the data. The flags isSort, isAll and isChecked are marked to be skipped in both
 * serialization directions, so parsing leaves them false and only their setters change them. The
 * example comments show the expected nesting: a video group of content-type options beside a
 * person group without children.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean;

import com.google.gson.annotations.Expose;
import com.heytap.common.json.annotations.SerializeField;

import java.util.List;

public class CategoryOptionEntity {

    /**
     * mutisearchNodeDetail : {"children":[{"children":[{"code":"1","name":"电影"},{"code":"2","name":"电视剧"},{"code":"4","name":"动漫"},{"code":"7","name":"海外综艺"},{"code":"5","name":"综艺节目"}],"code":"album","name":"视频"},{"code":"person","name":"演员"}],"code":"type_icon","name":"类型icon节点"}
     */

    private MutisearchNodeDetailBean mutisearchNodeDetail;
    private String contentType;

    public MutisearchNodeDetailBean getMutisearchNodeDetail() {
        return mutisearchNodeDetail;
    }

    public void setMutisearchNodeDetail(MutisearchNodeDetailBean mutisearchNodeDetail) {
        this.mutisearchNodeDetail = mutisearchNodeDetail;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Root node whose children list holds the groups; getChildren returns the stored list itself,
     * so changes made through it change the entity.
     */
    public static class MutisearchNodeDetailBean {
        /**
         * children : [{"children":[{"code":"1","name":"电影"},{"code":"2","name":"电视剧"},{"code":"4","name":"动漫"},{"code":"7","name":"海外综艺"},{"code":"5","name":"综艺节目"}],"code":"album","name":"视频"},{"code":"person","name":"演员"}]
         * code : type_icon
         * name : 类型icon节点
         */

        private String code;
        private String name;
        private List<ChildrenBeanX> children;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * One group of options; a group can arrive without children, as the person entry in the
         * example shows, so children may be null.
         */
        public static class ChildrenBeanX {
            /**
             * children : [{"code":"1","name":"电影"},{"code":"2","name":"电视剧"},{"code":"4","name":"动漫"},{"code":"7","name":"海外综艺"},{"code":"5","name":"综艺节目"}]
             * code : album
             * name : 视频
             */

            private String code;
            private String name;
            /**
             * Sort flag for the group, skipped in both directions by Expose and by SerializeField
             * alike.
             */
            @Expose(deserialize = false, serialize = false)
            @SerializeField(deserialize = false,serialize = false)
            private boolean isSort;
            private List<ChildrenBean> children;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public boolean isSort() {
                return isSort;
            }

            public void setSort(boolean sort) {
                isSort = sort;
            }

            /**
             * Leaf option: code and name come from the data, while isAll and isChecked are
             * selection state set only through their setters.
             */
            public static class ChildrenBean {
                /**
                 * code : 1
                 * name : 电影
                 */

                @Expose(deserialize = false, serialize = false)
                @SerializeField(deserialize = false,serialize = false)
                private boolean isAll;

                /**
                 * Like isAll above, this is skipped in both directions, so parsing does not set
                 * it.
                 */
                @Expose(deserialize = false, serialize = false)
                @SerializeField(deserialize = false,serialize = false)
                private boolean isChecked;
                private String code;
                private String name;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean isAll() {
                    return isAll;
                }

                public void setAll(boolean all) {
                    isAll = all;
                }

                public boolean isChecked() {
                    return isChecked;
                }

                public void setChecked(boolean checked) {
                    isChecked = checked;
                }
            }
        }
    }
}
