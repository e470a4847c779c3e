/*
 * Binds one integer, fixed at construction, to one of twenty-one boolean predicates in
 * Plural_rulesKt (pluralRuleJ0 through pluralRuleJ20) and exposes that predicate through the
 * v7.PluralRule matches call. An instance holds only that index, so every call on it runs the same
 * rule with the arguments passed through unchanged.
 */
package plural;

import com.tormevex.pressa.common.locale.Plural_rulesKt;

public final class PluralRuleTableJ implements v7.PluralRule {
    /**
     * Chooses the rule. It is never changed after construction and is not range-checked until
     * matches runs.
     */
    public final int ruleIndex;

    public PluralRuleTableJ(int i) {
        this.ruleIndex = i;
    }

    // Dispatches to the plural rule selected by ruleIndex; any index past 19 uses the last rule.
    @Override
    public final Object matches(Double d, Long l, Long l2, Object obj, Integer num) {
        // Every branch assigns this before break, so it is definitely assigned at the return.
        boolean matched;
        switch (this.ruleIndex) {
            case 0:
                // Only the fourth argument is cast. A non-null non-Integer raises
                // ClassCastException before any rule runs, while null passes the cast.
                matched = Plural_rulesKt.pluralRuleJ0(d, l, l2, (Integer) obj, num);
                break;
            case 1:
                matched = Plural_rulesKt.pluralRuleJ1(d, l, l2, (Integer) obj, num);
                break;
            case 2:
                matched = Plural_rulesKt.pluralRuleJ2(d, l, l2, (Integer) obj, num);
                break;
            case 3:
                matched = Plural_rulesKt.pluralRuleJ3(d, l, l2, (Integer) obj, num);
                break;
            case 4:
                matched = Plural_rulesKt.pluralRuleJ4(d, l, l2, (Integer) obj, num);
                break;
            case 5:
                matched = Plural_rulesKt.pluralRuleJ5(d, l, l2, (Integer) obj, num);
                break;
            case 6:
                matched = Plural_rulesKt.pluralRuleJ6(d, l, l2, (Integer) obj, num);
                break;
            case 7:
                matched = Plural_rulesKt.pluralRuleJ7(d, l, l2, (Integer) obj, num);
                break;
            case 8:
                matched = Plural_rulesKt.pluralRuleJ8(d, l, l2, (Integer) obj, num);
                break;
            case 9:
                matched = Plural_rulesKt.pluralRuleJ9(d, l, l2, (Integer) obj, num);
                break;
            case 10:
                matched = Plural_rulesKt.pluralRuleJ10(d, l, l2, (Integer) obj, num);
                break;
            case 11:
                matched = Plural_rulesKt.pluralRuleJ11(d, l, l2, (Integer) obj, num);
                break;
            case 12:
                matched = Plural_rulesKt.pluralRuleJ12(d, l, l2, (Integer) obj, num);
                break;
            case 13:
                matched = Plural_rulesKt.pluralRuleJ13(d, l, l2, (Integer) obj, num);
                break;
            case 14:
                matched = Plural_rulesKt.pluralRuleJ14(d, l, l2, (Integer) obj, num);
                break;
            case 15:
                matched = Plural_rulesKt.pluralRuleJ15(d, l, l2, (Integer) obj, num);
                break;
            case 16:
                matched = Plural_rulesKt.pluralRuleJ16(d, l, l2, (Integer) obj, num);
                break;
            case 17:
                matched = Plural_rulesKt.pluralRuleJ17(d, l, l2, (Integer) obj, num);
                break;
            case 18:
                matched = Plural_rulesKt.pluralRuleJ18(d, l, l2, (Integer) obj, num);
                break;
            case 19:
                matched = Plural_rulesKt.pluralRuleJ19(d, l, l2, (Integer) obj, num);
                break;
            // Reached for index 20 and above and for negative indices. For example, ruleIndex 20,
            // 33 and -1 all run pluralRuleJ20, while ruleIndex 19 runs pluralRuleJ19.
            default:
                matched = Plural_rulesKt.pluralRuleJ20(d, l, l2, (Integer) obj, num);
                break;
        }
        // The boolean is autoboxed to Boolean to fit the Object return type of the interface
        // method.
        return matched;
    }
}
