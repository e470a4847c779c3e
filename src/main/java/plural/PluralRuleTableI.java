/*
 * Binds one integer, fixed at construction, to one of thirty boolean predicates in Plural_rulesKt
 * (pluralRuleI0 through pluralRuleI29) and exposes that predicate through the v7.PluralRule
 * matches call. An instance holds no state besides that index, so every call on it runs the same
 * rule. Each call passes the Double, both Longs and the Integer through unchanged and casts only
 * the fourth argument to Integer.
 */
package plural;

import com.tormevex.pressa.common.locale.Plural_rulesKt;

public final class PluralRuleTableI implements v7.PluralRule {
    /**
     * Chooses the rule. It is read only inside matches and never changes after construction, so
     * the chosen rule stays the same across calls.
     */
    public final int ruleIndex;

    /**
     * No range check happens here. Out-of-range values are accepted and are only resolved when
     * matches runs, where they fall to the default branch.
     */
    public PluralRuleTableI(int i) {
        this.ruleIndex = i;
    }

    // Dispatches to the plural rule selected by ruleIndex; any index past 28 uses the last rule.
    @Override
    public final Object matches(Double d, Long l, Long l2, Object obj, Integer num) {
        // Holds the primitive result of whichever rule ran. Every branch assigns it before break,
        // so it is definitely assigned at the return.
        boolean matched;
        switch (this.ruleIndex) {
            case 0:
                // The fourth argument is cast to Integer on every branch. Any other non-null type
                // raises ClassCastException before the rule runs, while null passes the cast
                // unchanged.
                matched = Plural_rulesKt.pluralRuleI0(d, l, l2, (Integer) obj, num);
                break;
            case 1:
                matched = Plural_rulesKt.pluralRuleI1(d, l, l2, (Integer) obj, num);
                break;
            case 2:
                matched = Plural_rulesKt.pluralRuleI2(d, l, l2, (Integer) obj, num);
                break;
            case 3:
                matched = Plural_rulesKt.pluralRuleI3(d, l, l2, (Integer) obj, num);
                break;
            case 4:
                matched = Plural_rulesKt.pluralRuleI4(d, l, l2, (Integer) obj, num);
                break;
            case 5:
                matched = Plural_rulesKt.pluralRuleI5(d, l, l2, (Integer) obj, num);
                break;
            case 6:
                matched = Plural_rulesKt.pluralRuleI6(d, l, l2, (Integer) obj, num);
                break;
            case 7:
                matched = Plural_rulesKt.pluralRuleI7(d, l, l2, (Integer) obj, num);
                break;
            case 8:
                matched = Plural_rulesKt.pluralRuleI8(d, l, l2, (Integer) obj, num);
                break;
            case 9:
                matched = Plural_rulesKt.pluralRuleI9(d, l, l2, (Integer) obj, num);
                break;
            case 10:
                matched = Plural_rulesKt.pluralRuleI10(d, l, l2, (Integer) obj, num);
                break;
            case 11:
                matched = Plural_rulesKt.pluralRuleI11(d, l, l2, (Integer) obj, num);
                break;
            case 12:
                matched = Plural_rulesKt.pluralRuleI12(d, l, l2, (Integer) obj, num);
                break;
            case 13:
                matched = Plural_rulesKt.pluralRuleI13(d, l, l2, (Integer) obj, num);
                break;
            case 14:
                matched = Plural_rulesKt.pluralRuleI14(d, l, l2, (Integer) obj, num);
                break;
            case 15:
                matched = Plural_rulesKt.pluralRuleI15(d, l, l2, (Integer) obj, num);
                break;
            case 16:
                matched = Plural_rulesKt.pluralRuleI16(d, l, l2, (Integer) obj, num);
                break;
            case 17:
                matched = Plural_rulesKt.pluralRuleI17(d, l, l2, (Integer) obj, num);
                break;
            case 18:
                matched = Plural_rulesKt.pluralRuleI18(d, l, l2, (Integer) obj, num);
                break;
            case 19:
                matched = Plural_rulesKt.pluralRuleI19(d, l, l2, (Integer) obj, num);
                break;
            case 20:
                matched = Plural_rulesKt.pluralRuleI20(d, l, l2, (Integer) obj, num);
                break;
            case 21:
                matched = Plural_rulesKt.pluralRuleI21(d, l, l2, (Integer) obj, num);
                break;
            case 22:
                matched = Plural_rulesKt.pluralRuleI22(d, l, l2, (Integer) obj, num);
                break;
            case 23:
                matched = Plural_rulesKt.pluralRuleI23(d, l, l2, (Integer) obj, num);
                break;
            case 24:
                matched = Plural_rulesKt.pluralRuleI24(d, l, l2, (Integer) obj, num);
                break;
            case 25:
                matched = Plural_rulesKt.pluralRuleI25(d, l, l2, (Integer) obj, num);
                break;
            case 26:
                matched = Plural_rulesKt.pluralRuleI26(d, l, l2, (Integer) obj, num);
                break;
            case 27:
                matched = Plural_rulesKt.pluralRuleI27(d, l, l2, (Integer) obj, num);
                break;
            case 28:
                matched = Plural_rulesKt.pluralRuleI28(d, l, l2, (Integer) obj, num);
                break;
            // Reached for index 29 and above and also for negative indices. For example, ruleIndex
            // 29, 45 and -1 all run pluralRuleI29, while ruleIndex 3 runs pluralRuleI3.
            default:
                matched = Plural_rulesKt.pluralRuleI29(d, l, l2, (Integer) obj, num);
                break;
        }
        // The boolean is autoboxed to Boolean because the interface method returns Object, so the
        // result has to be cast back to be read as a boolean.
        return matched;
    }
}
