package examserver;

/** Money (balance, payments, coupons, buying books) calls of the exam server stand-in. */
final class MoneyCalls {

    static void register(final ExamServer s) {
    }
}
