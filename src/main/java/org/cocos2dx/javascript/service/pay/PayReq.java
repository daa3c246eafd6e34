/*
 * Mutable set of text fields for one purchase, filled by setters and passed to SDKClass.pay. No
 * field has a default or is checked here, so unset fields stay null. Prices and levels stay text
 * and are never parsed; the tests send both "600" and "6.00".
 */
package org.cocos2dx.javascript.service.pay;

public class PayReq {
    private String productId;
    private String productName;
    private String productDesc;
    private String orderId;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    /**
     * Free-form text passed through unchanged; nothing in this class reads it.
     */
    private String extraInfo;
    /**
     * Price as the caller wrote it; getnPrice and setnPrice keep the field's spelling, and "600"
     * reaches the payment log unchanged.
     */
    private String nPrice;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getnPrice() {
        return nPrice;
    }

    public void setnPrice(String nPrice) {
        this.nPrice = nPrice;
    }

    @Override
    public String toString() {
        // Every field is shown in quotes, so an unset one prints as 'null' and an empty one as '',
        // which keeps the two apart in logs.
        return "PayReq{"
                + "productId='" + productId + '\''
                + ", productName='" + productName + '\''
                + ", productDesc='" + productDesc + '\''
                + ", orderId='" + orderId + '\''
                + ", roleId='" + roleId + '\''
                + ", roleName='" + roleName + '\''
                + ", roleLevel='" + roleLevel + '\''
                + ", serverId='" + serverId + '\''
                + ", serverName='" + serverName + '\''
                + ", extraInfo='" + extraInfo + '\''
                + ", nPrice='" + nPrice + '\''
                + '}';
    }
}
