/*
 * Describes one category search response: top-level status and request fields, highlight words
 * grouped in em_info, and results split into album and person lists. Each album entry carries a
 * data list of titles with scores, pay status and display fields, and each person entry carries a
 * works list of titles. It holds data only: getters return the stored objects directly, and list
 * fields stay null when not set, so callers must check them before iterating.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean;

import java.util.List;

public class CategorySearchEntity {

    /**
     * Top-level fields are plain ints and strings with no validation; unset ints read 0 and unset
     * strings read null.
     */
    private int code;
    private int sswitch;
    private int size;
    /**
     * Snake-case field names carry into the accessors, as in getSearch_keyword, so renaming a
     * field also renames its accessor and breaks any name-based JSON key match.
     */
    private String search_keyword;
    private String search_id;
    private String msg;
    private String transparent;
    private String dbg_info;
    /**
     * The nesting runs em_info, then words, then em_word, so collecting every highlight word needs
     * two loops and a null check at each level.
     */
    private List<EmInfoBean> em_info;
    /**
     * Each element may hold both an album list and a person list.
     */
    private List<ResultsBean> results;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getSswitch() {
        return sswitch;
    }

    public void setSswitch(int sswitch) {
        this.sswitch = sswitch;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getSearch_keyword() {
        return search_keyword;
    }

    public void setSearch_keyword(String search_keyword) {
        this.search_keyword = search_keyword;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTransparent() {
        return transparent;
    }

    public void setTransparent(String transparent) {
        this.transparent = transparent;
    }

    public String getDbg_info() {
        return dbg_info;
    }

    public void setDbg_info(String dbg_info) {
        this.dbg_info = dbg_info;
    }

    public List<EmInfoBean> getEm_info() {
        return em_info;
    }

    public void setEm_info(List<EmInfoBean> em_info) {
        this.em_info = em_info;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Highlight group holding one list of WordsBean; the list is null when it was never set.
     */
    public static class EmInfoBean {
        private List<WordsBean> words;

        public List<WordsBean> getWords() {
            return words;
        }

        public void setWords(List<WordsBean> words) {
            this.words = words;
        }

        public static class WordsBean {
            private String em_word;

            public String getEm_word() {
                return em_word;
            }

            public void setEm_word(String em_word) {
                this.em_word = em_word;
            }
        }
    }

    /**
     * One result block split by kind: album entries and person entries sit side by side, and
     * either list can be null.
     */
    public static class ResultsBean {
        private List<AlbumBean> album;
        private List<PersonBean> person;

        public List<AlbumBean> getAlbum() {
            return album;
        }

        public void setAlbum(List<AlbumBean> album) {
            this.album = album;
        }

        public List<PersonBean> getPerson() {
            return person;
        }

        public void setPerson(List<PersonBean> person) {
            this.person = person;
        }

        /**
         * Album section: data holds the entries, while recall_number, contentType and offset are
         * stored as given, with no check against the size of the data list.
         */
        public static class AlbumBean {
            private int recall_number;
            private String contentType;
            private int offset;
            private List<DataBean> data;

            public int getRecall_number() {
                return recall_number;
            }

            public void setRecall_number(int recall_number) {
                this.recall_number = recall_number;
            }

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public int getOffset() {
                return offset;
            }

            public void setOffset(int offset) {
                this.offset = offset;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * Album entry mixing two styles: the public fields have no accessors and are read
             * directly, while the private ones go through getters and setters. tagIconCode is
             * public yet also has a getter and setter, so both ways reach the same value.
             */
            public static class DataBean {
                public String markCode;
                public String source;
                public int payStatus;
                public String deepLink;
                public String recommendInfo;
                public String recommendInfoDp;
                public String recommendInfoIconType;
                public String tagIconCode;
                public String sourceScore;
                public String recommendInfoType;
                public String supply;
                private String title;
                private String sid;
                private String minorsPoolCode;
                private String contentType;
                /**
                 * score is a double while sourceScore above is kept as a String; the two are not
                 * compared or converted here.
                 */
                private double score;
                private int featureType;
                private String copyrightCode;
                private String programInfo;
                private String verticalIcon;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSid() {
                    return sid;
                }

                public void setSid(String sid) {
                    this.sid = sid;
                }

                public String getMinorsPoolCode() {
                    return minorsPoolCode;
                }

                public void setMinorsPoolCode(String minorsPoolCode) {
                    this.minorsPoolCode = minorsPoolCode;
                }

                public String getContentType() {
                    return contentType;
                }

                public void setContentType(String contentType) {
                    this.contentType = contentType;
                }

                public double getScore() {
                    return score;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                public int getFeatureType() {
                    return featureType;
                }

                public void setFeatureType(int featureType) {
                    this.featureType = featureType;
                }

                public String getCopyrightCode() {
                    return copyrightCode;
                }

                public void setCopyrightCode(String copyrightCode) {
                    this.copyrightCode = copyrightCode;
                }

                public String getProgramInfo() {
                    return programInfo;
                }

                public void setProgramInfo(String programInfo) {
                    this.programInfo = programInfo;
                }

                public String getVerticalIcon() {
                    return verticalIcon;
                }

                public void setVerticalIcon(String verticalIcon) {
                    this.verticalIcon = verticalIcon;
                }

                public String getTagIconCode() {
                    return tagIconCode;
                }

                public void setTagIconCode(String tagIconCode) {
                    this.tagIconCode = tagIconCode;
                }

                /**
                 * True only when payStatus equals 1; the default 0 and any other value give false.
                 */
                public boolean isVipType(){
                    return payStatus == 1;
                }
            }
        }

        /**
         * Person result with a head image, a name, a sid and a works list that may be null.
         */
        public static class PersonBean {
            private String headImg;
            private String personName;
            private String personSid;
            private List<WorksBean> works;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getPersonName() {
                return personName;
            }

            public void setPersonName(String personName) {
                this.personName = personName;
            }

            public String getPersonSid() {
                return personSid;
            }

            public void setPersonSid(String personSid) {
                this.personSid = personSid;
            }

            public List<WorksBean> getWorks() {
                return works;
            }

            public void setWorks(List<WorksBean> works) {
                this.works = works;
            }

            /**
             * One work of a person, with the same title, contentType and sid as album entries but
             * none of their display fields.
             */
            public static class WorksBean {
                private String title;
                private String contentType;
                private String sid;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContentType() {
                    return contentType;
                }

                public void setContentType(String contentType) {
                    this.contentType = contentType;
                }

                public String getSid() {
                    return sid;
                }

                public void setSid(String sid) {
                    this.sid = sid;
                }
            }
        }
    }
}
