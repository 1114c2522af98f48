/*
 * Holds one radio play entry as three strings (a radio id, a play time and a play id) with plain
 * accessors and a one-line toString; played_at is raw text, and nothing here parses or orders it.
 */
package com.elrotix.xlmusic.response.editprofilematrix;

public class Radios_played
{
    private String radio_id;

    private String played_at;

    private String play_id;

    public String getRadio_id ()
    {
        return radio_id;
    }

    public void setRadio_id (String radio_id)
    {
        this.radio_id = radio_id;
    }

    public String getPlayed_at ()
    {
        return played_at;
    }

    public void setPlayed_at (String played_at)
    {
        this.played_at = played_at;
    }

    public String getPlay_id ()
    {
        return play_id;
    }

    public void setPlay_id (String play_id)
    {
        this.play_id = play_id;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [radio_id = "+radio_id+", played_at = "+played_at+", play_id = "+play_id+"]";
    }
}
