/*
 * Holds one star's profile as plain properties with unchecked getters and setters; it implements
 * JsonBean and Serializable, and StarsBean keeps one in its info field. String fields stay null
 * until set. height, sex, starId, tagId and weight are primitive ints that read 0 when never set,
 * so a missing number looks the same as a stored zero.
 */
package com.teltenix.model;

import com.renvivel.netlib.json.JsonBean;

import java.io.Serializable;

public class StarInfo implements JsonBean, Serializable {
    private String area;
    private String birthday;
    private String blood;
    private String college;
    /**
     * The field, getter and setter all use the spelling constellathion, so callers must use that
     * exact name.
     */
    private String constellathion;
    private String defaultHead;
    private String ename;
    private String experience;
    private String fullSpell;
    /**
     * headerPhotoUrl and defaultHead are independent strings; no getter falls back from one to the
     * other when one is null.
     */
    private String headerPhotoUrl;
    /**
     * height and weight are plain ints with no unit attached and no range check.
     */
    private int height;
    private String homeplace;
    /**
     * initial, fullSpell and simpleSpell are stored independently and are never derived from name
     * or from each other, so they can disagree.
     */
    private String initial;
    private String intro;
    private String kind;
    private String name;
    private String nation;
    private String nationality;
    private String nickname;
    private String occupation;
    private String representative;
    /**
     * sex is an int code, but the class defines no constants for its values and checks none.
     */
    private int sex;
    private String simpleSpell;
    /**
     * starId and tagId are separate ints; nothing here links them or checks either for uniqueness.
     */
    private int starId;
    private int tagId;
    /**
     * uuid is kept as a String with no format check.
     */
    private String uuid;
    private int weight;

    public String getArea() {
        return this.area;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getBlood() {
        return this.blood;
    }

    public String getCollege() {
        return this.college;
    }

    public String getConstellathion() {
        return this.constellathion;
    }

    public String getDefaultHead() {
        return this.defaultHead;
    }

    public String getEname() {
        return this.ename;
    }

    public String getExperience() {
        return this.experience;
    }

    public String getFullSpell() {
        return this.fullSpell;
    }

    public String getHeaderPhotoUrl() {
        return this.headerPhotoUrl;
    }

    public int getHeight() {
        return this.height;
    }

    public String getHomeplace() {
        return this.homeplace;
    }

    public String getInitial() {
        return this.initial;
    }

    public String getIntro() {
        return this.intro;
    }

    public String getKind() {
        return this.kind;
    }

    /**
     * Returns null if no name was set; there is no fallback to nickname, ename or any other name
     * field.
     */
    public String getName() {
        return this.name;
    }

    public String getNation() {
        return this.nation;
    }

    public String getNationality() {
        return this.nationality;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getOccupation() {
        return this.occupation;
    }

    public String getRepresentative() {
        return this.representative;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from a stored 0.
     */
    public int getSex() {
        return this.sex;
    }

    public String getSimpleSpell() {
        return this.simpleSpell;
    }

    /**
     * Returns 0 for a star whose id was never stored, so 0 cannot serve as a reliable missing
     * marker.
     */
    public int getStarId() {
        return this.starId;
    }

    public int getTagId() {
        return this.tagId;
    }

    public String getUuid() {
        return this.uuid;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public void setConstellathion(String constellathion) {
        this.constellathion = constellathion;
    }

    public void setDefaultHead(String defaultHead) {
        this.defaultHead = defaultHead;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setFullSpell(String fullSpell) {
        this.fullSpell = fullSpell;
    }

    public void setHeaderPhotoUrl(String headerPhotoUrl) {
        this.headerPhotoUrl = headerPhotoUrl;
    }

    /**
     * Accepts any int, including zero or negatives, without validation.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setHomeplace(String homeplace) {
        this.homeplace = homeplace;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * Stores the name as given; nickname, ename and the spell fields are not updated to match.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setRepresentative(String representative) {
        this.representative = representative;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSimpleSpell(String simpleSpell) {
        this.simpleSpell = simpleSpell;
    }

    public void setStarId(int starId) {
        this.starId = starId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    /**
     * Stores any string, including null or empty, as the uuid.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Accepts any int without validation.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }
}
