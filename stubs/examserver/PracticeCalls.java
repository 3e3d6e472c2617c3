package examserver;

/** Practice (answers, notes, favourites) calls of the exam server stand-in. */
final class PracticeCalls {

    static void register(final ExamServer s) {
    }
}
