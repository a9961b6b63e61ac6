package brateto.babychecklist;

/**
 * Client for scheduling reminders; the cards only hold a reference to it and call none of its
 * members.
 */
public class ScheduleClient {
}
