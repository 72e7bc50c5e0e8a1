/*
 * Receives a confirmed booking as seven strings, doctor first, description last.
 */
package com.sollevik.shanxidianxianyiyuan.interfacepackage;

public interface ItemClickListenerAptmtscheduling {
    void Onclick(String doctor, String name, String age, String sex, String phone, String code, String desc);
}
