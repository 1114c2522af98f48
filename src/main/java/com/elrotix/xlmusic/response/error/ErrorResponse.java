/*
 * Parses an error body whose error object carries a name and a message.
 */
package com.elrotix.xlmusic.response.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("error")
    @Expose
    private Error error;

    public Error getError() {
        return error;
    }

    /**
     * Within this class, the name Error means this nested class, not java.lang.Error; it is static
     * so Gson can create it directly.
     */
    public static class Error {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("message")
        @Expose
        private String message;

        public String getName() {
            return name;
        }

        public String getMessage() {
            return message;
        }
    }
}
