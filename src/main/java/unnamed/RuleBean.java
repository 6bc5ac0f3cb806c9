package unnamed;

import java.util.List;

/**
 * The permission rules of this ROM: one PermissionRuleBean per permission type.
 */
public class RuleBean {

    private List<PermissionRuleBean> permissionRuleBeanList;

    public RuleBean(List<PermissionRuleBean> permissionRuleBeanList) {
        this.permissionRuleBeanList = permissionRuleBeanList;
    }

    public List<PermissionRuleBean> getPermissionRuleBeanList() {
        return permissionRuleBeanList;
    }
}
