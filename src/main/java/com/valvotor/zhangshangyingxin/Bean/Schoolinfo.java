/*
 * Describes one school and caches a pinyin string derived from xxmc through PinyinUtil.getPinyin,
 * which compareTo uses to sort schools by name. The cache is refreshed by the two constructors
 * that take a name, by getPinyin, by setPinyin() and by setXxdm, but not by setXxmc. After a name
 * change, the pinyin that toString prints can therefore lag until one of those runs.
 */
package com.valvotor.zhangshangyingxin.Bean;

import com.valvotor.zhangshangyingxin.Util.PinyinUtil;

/*
学校信息实体类
按学校名称首字母的顺序排列

 */

public class Schoolinfo implements Comparable<Schoolinfo>{

    private String xxdm;
    private String xxmc;
    private String interfaceurl;
    private String valids;
    private String valide;
    private String state;
    private String isxqer;
    private String seqnumber;
    private String pinyin;
    private String serviceUrl;//学校的服务主机接地址
    /**
     * No constructor sets this field or serviceUrl; both stay null until their setters run, and
     * isbszsxy is left out of toString.
     */
    private String isbszsxy;//是否区分在校和非在校

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }


    /**
     * pinyin stays null here. Call getPinyin or setPinyin() once xxmc is set to fill it.
     */
    public Schoolinfo(){

    }

    public Schoolinfo(String xxmc){
        this.xxmc=xxmc;
        this.pinyin = PinyinUtil.getPinyin(xxmc);
    }

    /**
     * All eight parameters are strings, so callers must keep this exact order; pinyin is derived
     * from the xxmc argument after the fields are assigned.
     */
    public Schoolinfo(String xxdm, String xxmc, String interfaceurl, String valids, String valide, String state, String isxqer, String seqnumber) {
        this.xxdm = xxdm;
        this.xxmc = xxmc;
        this.interfaceurl = interfaceurl;
        this.valids = valids;
        this.valide = valide;
        this.state = state;
        this.isxqer = isxqer;
        this.seqnumber = seqnumber;


        this.pinyin = PinyinUtil.getPinyin(xxmc);
    }

    public String getIsbszsxy() {
        return isbszsxy;
    }

    public void setIsbszsxy(String isbszsxy) {
        this.isbszsxy = isbszsxy;
    }


    /**
     * A value stored here is overwritten by the next getPinyin, setPinyin() or setXxdm call, since
     * each recomputes from xxmc.
     */
    public void setPinyin(String pinyin){
        this.pinyin=pinyin;
    }

    /**
     * Recomputes on every call instead of trusting the cached field, so the result follows the
     * current xxmc; as a side effect it also refreshes the field that toString prints.
     */
    public String getPinyin(){
        this.pinyin = PinyinUtil.getPinyin(xxmc);
        return pinyin;
    }

    public void setPinyin(){
        this.pinyin = PinyinUtil.getPinyin(xxmc);
    }

    public String getXxdm() {
        return xxdm;
    }

    public void setXxdm(String xxdm) {
        // Refreshes pinyin from whatever xxmc holds at this moment, so a later setXxmc leaves
        // pinyin on the old name until getPinyin or setPinyin() runs.
        this.pinyin = PinyinUtil.getPinyin(xxmc);

        this.xxdm = xxdm;
    }

    public String getXxmc() {
        return xxmc;
    }

    public void setXxmc(String xxmc) {
        this.xxmc = xxmc;
    }

    public String getInterfaceurl() {
        return interfaceurl;
    }

    public void setInterfaceurl(String interfaceurl) {
        this.interfaceurl = interfaceurl;
    }

    public String getValids() {
        return valids;
    }

    public void setValids(String valids) {
        this.valids = valids;
    }

    public String getValide() {
        return valide;
    }

    public void setValide(String valide) {
        this.valide = valide;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIsxqer() {
        return isxqer;
    }

    public void setIsxqer(String isxqer) {
        this.isxqer = isxqer;
    }

    public String getSeqnumber() {
        return seqnumber;
    }

    public void setSeqnumber(String seqnumber) {
        this.seqnumber = seqnumber;
    }


    @Override
    public String toString() {
        return "Schoolinfo{" +
                "xxdm='" + xxdm + '\'' +
                ", xxmc='" + xxmc + '\'' +
                ", interfaceurl='" + interfaceurl + '\'' +
                ", valids='" + valids + '\'' +
                ", valide='" + valide + '\'' +
                ", state='" + state + '\'' +
                ", isxqer='" + isxqer + '\'' +
                ", seqnumber='" + seqnumber + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", serviceUrl='" + serviceUrl + '\'' +
                '}';
    }

    /**
     * Compares pinyin freshly computed from each object's current name, ignoring the cached
     * values. String.compareTo orders case-sensitively by
     * code unit.
     */
    @Override
    public int compareTo(Schoolinfo o) {
        // Two schools whose names give equal pinyin compare as 0 even with different xxdm, so a
        // TreeSet or TreeMap ordered this way keeps only one of them.
        return PinyinUtil.getPinyin(this.xxmc).compareTo(PinyinUtil.getPinyin(o.xxmc));
    }
}
