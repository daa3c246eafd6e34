/*
 * Mutable text fields describing the player's role, filled by setters and passed to
 * SDKClass.commitRoleInfo; every field starts null.
 */
package org.cocos2dx.javascript.service.roleInfo;

public class RoleInfo {
    /**
     * Decides what a commit does: in the tests "1" submits role data as type 0, "0" and "2" reach
     * only plugins as create-role and level-up, and "5" reaches no channel code at all.
     */
    private String eventType;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String vipLevel;
    /**
     * Milliseconds as text; Util.getCreateTime turns "1700000000123" into the seconds "1700000000"
     * that the platform receives.
     */
    private String roleCreateTime;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    @Override
    public String toString() {
        // An unset field prints as 'null' inside its quotes, which keeps it apart from empty text.
        return "RoleInfo{"
                + "eventType='" + eventType + '\''
                + ", roleId='" + roleId + '\''
                + ", roleName='" + roleName + '\''
                + ", roleLevel='" + roleLevel + '\''
                + ", serverId='" + serverId + '\''
                + ", serverName='" + serverName + '\''
                + ", vipLevel='" + vipLevel + '\''
                + ", roleCreateTime='" + roleCreateTime + '\''
                + '}';
    }
}
