/*
 * Outermost reply holding a status string and one EditProfilePaylaod; toString embeds the
 * payload's own toString text.
 */
package com.elrotix.xlmusic.response.editprofilematrix;

public class EditProfileReponsemain {
    private String status;

    private EditProfilePaylaod payload;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public EditProfilePaylaod getPayload() {
        return payload;
    }

    public void setPayload(EditProfilePaylaod payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "ClassPojo [status = " + status + ", payload = " + payload + "]";
    }
}
