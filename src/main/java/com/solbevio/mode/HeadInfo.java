package com.solbevio.mode;

/**
 * Description: 请求头信息
 * <p>
 * The values sent in the request headers: login token and its expiry, device id and user agent.
 */
public class HeadInfo {

    private String token;
    private String token_expirytime;
    private String device_id;
    private String user_agent;

    public HeadInfo() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken_expirytime() {
        return token_expirytime;
    }

    public void setToken_expirytime(String token_expirytime) {
        this.token_expirytime = token_expirytime;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }
}
