/*
 * Resolves host names for OkHttp through the system resolver and reorders the result so that every
 * IPv4 address comes before every other address.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class MyDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> inetAddressList = new ArrayList<>();
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        } else {
            try {
                // IPv4 addresses go first, the rest keep their order
                for (InetAddress address : InetAddress.getAllByName(hostname)) {
                    if (address instanceof Inet4Address) {
                        // Inserting at index 0 reverses the relative order of the IPv4 addresses
                        // among themselves: a resolved order [v6, a, b] becomes [b, a, v6].
                        inetAddressList.add(0, address);
                    } else {
                        inetAddressList.add(address);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Callers always see an UnknownHostException after the stack trace is printed. One
                // thrown as that type is rethrown unchanged; any other exception is wrapped, with
                // the hostname as the message and the original as the cause.
                if (e instanceof UnknownHostException) {
                    throw (UnknownHostException) e;
                }
                UnknownHostException unknownHostException = new UnknownHostException(hostname);
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
            return inetAddressList;
        }
    }
}
