/*
 * Holds the account's id, company and grade ids, contact handles, day count, last login, unit
 * codes and mtypes as plain fields. The public no-argument constructor creates an empty instance:
 * ints start at 0 and strings at null until a setter is called. Nothing is checked, parsed or
 * derived, so each getter returns exactly the value last set.
 */
package com.solbevio.mode;

/**
 * Description: 账号信息
 * <p>
 * The logged-in account as the server returns it in the login data ("account"); field names are
 * the JSON names. weight_unit and length_unit are the account's unit codes.
 */
public class AccountInfo {

    /**
     * Declared as int, while the entity classes keep accountId as long; passing this id to them
     * widens it losslessly.
     */
    private int id;
    private int company_id;
    private String email;
    private String password;
    private String qq;
    private String sina_blog;
    private String phone;
    private int grade_id;
    /**
     * A plain count. This class neither computes it nor updates it.
     */
    private int days;
    /**
     * Kept as the raw string. It is not parsed here, so no format is enforced.
     */
    private String last_login;
    /**
     * Unit codes are stored as given. This class defines no mapping from a code to a unit.
     */
    private int weight_unit;
    private int length_unit;
    /**
     * Kept as an unparsed string. Any splitting into separate types happens outside this class.
     */
    private String mtypes;

    public AccountInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getSina_blog() {
        return sina_blog;
    }

    public void setSina_blog(String sina_blog) {
        this.sina_blog = sina_blog;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getLast_login() {
        return last_login;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public int getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(int weight_unit) {
        this.weight_unit = weight_unit;
    }

    public int getLength_unit() {
        return length_unit;
    }

    public void setLength_unit(int length_unit) {
        this.length_unit = length_unit;
    }

    public String getMtypes() {
        return mtypes;
    }

    public void setMtypes(String mtypes) {
        this.mtypes = mtypes;
    }
}
