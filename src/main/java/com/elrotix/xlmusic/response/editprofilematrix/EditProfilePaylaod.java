/*
 * Pairs a single Member_obj with a list of All_data entries and exposes both through plain getters
 * and setters.
 */
package com.elrotix.xlmusic.response.editprofilematrix;

import java.util.List;

public class EditProfilePaylaod {
    private Member_obj member_obj;

    /**
     * Null until set; the setter stores the given list itself rather than a copy.
     */
    private List<All_data> all_data;

    public Member_obj getMember_obj() {
        return member_obj;
    }

    public void setMember_obj(Member_obj member_obj) {
        this.member_obj = member_obj;
    }

    public List<All_data> getAll_data() {
        return all_data;
    }

    public void setAll_data(List<All_data> all_data) {
        this.all_data = all_data;
    }

    @Override
    public String toString() {
        return "ClassPojo [member_obj = " + member_obj + ", all_data = " + all_data + "]";
    }
}
