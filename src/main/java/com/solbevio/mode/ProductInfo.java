package com.solbevio.mode;

/**
 * Description: 产品厂商信息
 * <p>
 * The maker block of a product (inside JsonProductInfo en / zh): name, address and phone.
 */
public class ProductInfo {

    private String name;
    private String address;
    private String phone;

    public ProductInfo() {
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
