package unnamed;

import java.util.List;

/**
 * The mine page's link modules as the server sends them: each module holds the entries shown as
 * rows (name, sub name, button text, image and where a tap goes).
 */
public class LinkMineBean {

    private List<ModuleBean> moduleList;

    public List<ModuleBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<ModuleBean> moduleList) {
        this.moduleList = moduleList;
    }

    public static class ModuleBean {

        private List<ContentBean> contentList;

        public List<ContentBean> getContentList() {
            return contentList;
        }

        public void setContentList(List<ContentBean> contentList) {
            this.contentList = contentList;
        }

        public static class ContentBean {

            private String contentName;
            private String contentSubName;
            private String contentButtonText;
            private String contentImg;
            private String jumpType;
            private String jumpUrl;

            public String getContentName() {
                return contentName;
            }

            public void setContentName(String contentName) {
                this.contentName = contentName;
            }

            public String getContentSubName() {
                return contentSubName;
            }

            public void setContentSubName(String contentSubName) {
                this.contentSubName = contentSubName;
            }

            public String getContentButtonText() {
                return contentButtonText;
            }

            public void setContentButtonText(String contentButtonText) {
                this.contentButtonText = contentButtonText;
            }

            public String getContentImg() {
                return contentImg;
            }

            public void setContentImg(String contentImg) {
                this.contentImg = contentImg;
            }

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }
    }
}
