/*
 * Lists the pages the user section can open. Each constant pairs the int id that
 * MineEntranceActivity compares with KEY_ENTRANCE_TYPE with a string and an image resource id. Ids
 * run from 1 to 11 and must stay distinct, because the activity opens the first branch whose id
 * equals the extra.
 */
package com.lanrinor.screct.pager.mine;

import com.lanrinor.screct.R;

public enum  MineEntranceType {

    User_Mark(1, R.string.user_mark, R.mipmap.ic_mark),
    User_Black(2, R.string.black_user, R.mipmap.ic_black_user),
    USER_FANS(3, R.string.pay_card, R.mipmap.ic_black_user),
    USER_ATTTENTION(4, R.string.trans_info, R.mipmap.ic_black_user),
    User_FT(5, R.string.replacement_history, R.mipmap.ic_black_user),
    Modify_Password(6, R.string.modify_password, R.mipmap.icon_modify_password),
    USER_Info(7, R.string.contact_service, R.mipmap.icon_modify_password),
    About_Us(8, R.string.about_us, R.mipmap.icon_about_us),
    VIDEO_KIST(9, R.string.about_us, R.mipmap.icon_about_us),
    VOICE_KIST(10, R.string.about_us, R.mipmap.icon_about_us),
    USER_DETIAL(11, R.string.about_us, R.mipmap.icon_about_us);

    int typeId;

    int nameSrc;

    int imgSrc;

    MineEntranceType(int typeId, int nameSrc, int imgSrc) {
        this.typeId = typeId;
        this.nameSrc = nameSrc;
        this.imgSrc = imgSrc;
    }

    public int getImgSrc() {
        return imgSrc;
    }

    public int getNameSrc() {
        return nameSrc;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * The setters change the single shared enum constant for the whole process. Changing a typeId
     * this way changes which page every later lookup of that id opens.
     */
    public void setImgSrc(int imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setNameSrc(int nameSrc) {
        this.nameSrc = nameSrc;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
