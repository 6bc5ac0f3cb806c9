/*
 * Plain data model that fastjson fills from a JSON config: a user record, coin counts and a list
 * of modules, each holding a list of content entries. The @JSONField names fix the JSON keys.
 * Unannotated public fields fall back to fastjson's default matching by field name. The many empty
 * setX(String) methods look like property setters to fastjson, so a JSON key matching one of them
 * is accepted and its value dropped rather than stored.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ModuleConfig {

    @JSONField(name = "user")
    public UserInfo user;
    /**
     * Top-level coin counts are separate from the same-named fields inside UserInfo; parsing fills
     * each from its own JSON level.
     */
    @JSONField(name = "todayCoin")
    public int todayCoin;
    @JSONField(name = "coin")
    public int coin;
    /**
     * Has no annotation, so it binds only to a key literally named configTime and stays 0 when
     * that key is absent.
     */
    public long configTime;
    @JSONField(name = "moduleList")
    public List<ModuleItem> moduleList;

    /**
     * User record reused both at the top level and inside each ModuleItem.
     */
    public static class UserInfo {

        @JSONField(name = "userid")
        public String userid;
        @JSONField(name = "userName")
        public String userName;
        @JSONField(name = "headImg")
        public String headImg;
        @JSONField(name = "todayCoin")
        public int todayCoin;
        @JSONField(name = "coin")
        public int coin;
        /**
         * Primitive long with no annotation, so it is 0 unless a lastLoginTime key is present.
         */
        public long lastLoginTime;

        /**
         * These setters store nothing; any matching JSON value is discarded.
         */
        public void setAvatar(String val) {
        }

        public void setMood(String val) {
        }

        public void setRemark(String val) {
        }

        public void setJob(String val) {
        }

        public void setNote(String val) {
        }

        public void setHobby(String val) {
        }

        public void setCity(String val) {
        }

        public void setLevel(String val) {
        }

        public void setStatus(String val) {
        }

        public void setDescription(String val) {
        }

        public void test03(String val) {
        }
    }

    /**
     * One module entry; its content entries are nested in contentList.
     */
    public static class ModuleItem {

        @JSONField(name = "moduleName")
        public String moduleName;
        /**
         * Boxed Integer, so a missing moduleId stays null; unboxing it into an int would throw
         * NullPointerException.
         */
        @JSONField(name = "moduleId")
        public Integer moduleId;
        @JSONField(name = "moduleImg")
        public String moduleImg;
        /**
         * The fields from here down carry no annotation and bind by field name; absent keys leave
         * null, 0 or false.
         */
        public long updateTime;
        public String phoneId;
        public String avatar;
        public String title;
        public boolean checked;
        public String name;
        public int state;
        public int contentStyle;
        public int layoutStyle;
        public String content;
        public String versionInfo;
        @JSONField(name = "contentList")
        public List<ContentItem> contentList;
        /**
         * A per-module user record, independent of the top-level user field.
         */
        public UserInfo user;

        public static class ContentItem {

            @JSONField(name = "contentImg")
            public String contentImg;
            @JSONField(name = "contentName")
            public String contentName;
            @JSONField(name = "contentSubName")
            public String contentSubName;
            @JSONField(name = "contentButtonText")
            public String contentButtonText;
            /**
             * Boxed like moduleId and contentOrder, so these are null rather than 0 when absent in
             * the JSON.
             */
            @JSONField(name = "id")
            public Integer id;
            @JSONField(name = "jumpUrl")
            public String jumpUrl;
            @JSONField(name = "jumpType")
            public String jumpType;
            @JSONField(name = "contentOrder")
            public Integer contentOrder;
            public long createTime;

            /**
             * Empty setters: matching keys are accepted and discarded.
             */
            public void setTint(String val) {
            }

            public void setDisplayOrder(String val) {
            }

            public void setBadge(String val) {
            }

            public void setOpacity(String val) {
            }

            public void setExtraData(String val) {
            }

            public void setBorder(String val) {
            }

            public void setCoverUrl(String val) {
            }

            public void setButtonColor(String val) {
            }

            public void setRatio(String val) {
            }

            public void setDescription(String val) {
            }

            public void test03(String val) {
            }
        }

        /**
         * Module-level setters that discard their value.
         */
        public void setTheme(String val) {
        }

        public void setWeight(String val) {
        }

        public void setDescription(String val) {
        }

        public void setLink(String val) {
        }

        public void setBanner(String val) {
        }

        public void setPosition(String val) {
        }

        public void setRank(String val) {
        }

        public void setFooter(String val) {
        }

        public void setDuration(String val) {
        }

        public void setCategory(String val) {
        }

        public void test03(String val) {
        }
    }

    /**
     * Top-level setters that discard their value.
     */
    public void setEmail(String val) {
    }

    public void setPhone(String val) {
    }

    public void setSignature(String val) {
    }

    public void setGender(String val) {
    }

    public void setAddress(String val) {
    }

    public void setBirthday(String val) {
    }

    public void setNickname(String val) {
    }

    public void setLanguage(String val) {
    }

    public void setDescription(String val) {
    }

    public void setTimezone(String val) {
    }

    public void test03(String val) {
    }
}
