package com.elrotix.xlmusic.response.GetUserProfileResponse;

/**
 * No reader: GetUserProfileResponse is not named by any call.
 */
public class GetUserProfilePayload {
}
