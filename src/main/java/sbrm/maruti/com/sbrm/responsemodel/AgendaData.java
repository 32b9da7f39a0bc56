/*
 * Gson-filled agenda entry with time, venue and schedule text; it has no setters, so only Gson
 * sets the fields.
 */
package sbrm.maruti.com.sbrm.responsemodel;

public class AgendaData {

    private String time;
    private String venue;
    private String schedule;

    public String getTime() {
        return time;
    }

    public String getVenue() {
        return venue;
    }

    public String getSchedule() {
        return schedule;
    }
}
