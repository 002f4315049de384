// Backend replacement for the app's HTTP API (part of stubs/): the list of module handlers.
package backend;

import java.util.ArrayList;
import java.util.List;

/** Every module's handler, one line each. */
final class Handlers {
    private Handlers() {}

    static List<Handler> all() {
        List<Handler> h = new ArrayList<>();
        h.add(new StatusHandler());
        h.add(new PublicDashboardHandler());
        h.add(new LoginHandler());
        h.add(new DashboardHandler());
        h.add(new SettingsHandler());
        h.add(new AboutUsHandler());
        h.add(new FaqHandler());
        h.add(new TermsConditionsHandler());
        h.add(new SocialHandler());
        h.add(new NewsHandler());
        h.add(new BannerHandler());
        h.add(new EventHandler());
        h.add(new SurveyHandler());
        h.add(new AnnouncementHandler());
        h.add(new ProfileHandler());
        h.add(new PaymentsHandler());
        h.add(new GradesHandler());
        h.add(new AttendanceHandler());
        h.add(new NotificationsHandler());
        h.add(new AcademicAlarmHandler());
        h.add(new SupportStaffHandler());
        h.add(new MyClassesHandler());
        h.add(new SubjectsEnrollmentHandler());
        h.add(new MyServicesHandler());
        h.add(new QrScanHandler());
        h.add(new DocumentsHandler());
        h.add(new DirectoryHandler());
        h.add(new SubjectsHandler()); h.add(new TranscriptHandler()); h.add(new ParticipantsHandler());
        return h;
    }
}
