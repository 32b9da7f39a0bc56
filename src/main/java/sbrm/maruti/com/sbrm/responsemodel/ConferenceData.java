/*
 * Gson binds the JSON array under "agenda" to a list of AgendaData elements.
 */
package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConferenceData {

    /**
     * Stays null when the response has no "agenda" key.
     */
    @SerializedName("agenda")
    private List<AgendaData> agendaDatas;

    public List<AgendaData> getAgendaDatas() {
        return agendaDatas;
    }

    public void setAgendaDatas(List<AgendaData> agendaDatas) {
        this.agendaDatas = agendaDatas;
    }
}
