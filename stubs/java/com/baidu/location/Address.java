// Stand-in for the Baidu Location SDK's com.baidu.location.Address: the address of a fix (null when unknown).
package com.baidu.location;

public final class Address {
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
