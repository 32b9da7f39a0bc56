/*
 * Stand-in for the app's backend data (the real backend cannot be had here): the state that
 * BackendServer works on, loaded from backend-data.json on the class path, plus what it records.
 * Own code, written from the app's callers.
 */
package sbrm.stub;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class BackendData {

    static class Employee {
        String id;
        String code;
        String name;
        String email;
        String seatNo;
        String seatImg;
        String mobile;
        // Recorded state (transient: not read from the data file).
        transient String otp;
        transient String deviceToken;
        transient String hotel;
        transient boolean checkedIn;
        transient List<Asked> questions = new ArrayList<>();
        transient Map<String, String> ratings = new LinkedHashMap<>();
        transient String feedback;
    }

    static class Asked {
        final String text;
        final int type;

        Asked(String text, int type) {
            this.text = text;
            this.type = type;
        }
    }

    static class AgendaItem {
        String time;
        String venue;
        String schedule;
    }

    static class Question {
        String questionId;
        String question;
    }

    static class Notification {
        String notificationId;
        String notificationType;
        String notificationTitle;
        String date;
        String content;
        String img;
        String video;
    }

    static class Contact {
        String name;
        String designation;
        String phone;
    }

    List<Employee> employees;
    Map<String, Boolean> pages;
    String agendaNode;
    List<List<AgendaItem>> agendaDays;
    Map<String, String> nodes;
    List<Question> questions;
    int notificationsPageSize;
    List<Notification> notifications;
    List<Contact> emergencyContacts;
    Map<String, String> schedules;
    String weatherImage;
    String lampImage;
    String lampOnImage;
    String thankYou;
    List<String> hotels;
    Map<String, String> ratesThb;

    static BackendData load() {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        try (Reader reader = new InputStreamReader(
                BackendData.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, BackendData.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read backend-data.json", e);
        }
    }

    /** The employee with this employee code (any case) or this registered mobile number. */
    Employee find(String mobileOrCode) {
        if (mobileOrCode == null) {
            return null;
        }
        for (Employee e : employees) {
            if (e.code.equalsIgnoreCase(mobileOrCode) || mobileOrCode.equals(e.mobile)) {
                return e;
            }
        }
        return null;
    }
}
