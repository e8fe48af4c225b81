package app.tasks;

/** The base of the messages. */
public abstract class MessageListNano {
}
