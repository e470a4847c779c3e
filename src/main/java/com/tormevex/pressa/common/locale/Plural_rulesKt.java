/*
 * Builds a fixed table that maps language locales to plural-category rules. The table is filled
 * once, when the class initializes, and afterwards is only read. Each PluralRule holds up to five
 * predicates, in the order zero, one, two, few and many. Each predicate is a test over the
 * operands of a number. Languages that need no test all share the onlyOther instance. Callers
 * reach the table and that shared rule through the two static getters, so no method here picks a
 * category for a number.
 */
package com.tormevex.pressa.common.locale;

import static kotlin.TuplesKt.to;
import static kotlin.collections.MapsKt.mapOf;

import java.util.Locale;
import java.util.Map;

/**
 * Has no instance state; it only keeps the two shared values behind static getters. Languages with
 * the same plural behaviour still get separate lambdas with identical bodies. For example, the
 * test i == 1L && v == 0 is written out again for en, de, it, nl and the rest, so editing one
 * entry leaves its look-alikes unchanged. The pairs he and iw, id and in, and yi and ji hold
 * matching rules. Whichever of the two codes a lookup key carries, it meets the same tests.
 */
public final class Plural_rulesKt {

   /**
    * Must be declared above the map, because static fields initialize in textual order; declared
    * below it, every onlyOther entry would capture null. The mask 31 is 1+2+4+8+16, one bit per
    * position from zero (1) to many (16), so all five positions are marked as null. The other
    * masks read the same way. 29 lacks bit 2, so only the one test is supplied. 28 lacks 1 and 2,
    * so lv supplies zero and one. 13 is 1+4+8, so fr supplies one and many. The entries for kw,
    * ar, ars and cy pass all five tests and no mask.
    */
   private static final PluralRule onlyOther = new PluralRule(null, null, null, null, null, 31, null);

   /*
    * Each rule receives (n, i, f, v, e): the absolute value, its integer digits,
    * its fraction digits, the number of fraction digits and the exponent.
    * The trailing int tells which of zero, one, two, few and many fall back to their defaults.
    */
   private static final Map<Locale, PluralRule> localeToPluralRule = mapOf(
      to(new Locale("bm"), onlyOther),
      to(new Locale("bo"), onlyOther),
      to(new Locale("dz"), onlyOther),
      to(new Locale("id"), onlyOther),
      to(new Locale("ig"), onlyOther),
      to(new Locale("ii"), onlyOther),
      to(new Locale("in"), onlyOther),
      to(new Locale("ja"), onlyOther),
      to(new Locale("jbo"), onlyOther),
      to(new Locale("jv"), onlyOther),
      to(new Locale("jw"), onlyOther),
      to(new Locale("kde"), onlyOther),
      to(new Locale("kea"), onlyOther),
      to(new Locale("km"), onlyOther),
      to(new Locale("ko"), onlyOther),
      to(new Locale("lkt"), onlyOther),
      to(new Locale("lo"), onlyOther),
      to(new Locale("ms"), onlyOther),
      to(new Locale("my"), onlyOther),
      to(new Locale("nqo"), onlyOther),
      to(new Locale("osa"), onlyOther),
      to(new Locale("root"), onlyOther),
      to(new Locale("sah"), onlyOther),
      to(new Locale("ses"), onlyOther),
      to(new Locale("sg"), onlyOther),
      to(new Locale("su"), onlyOther),
      to(new Locale("th"), onlyOther),
      to(new Locale("to"), onlyOther),
      to(new Locale("vi"), onlyOther),
      to(new Locale("wo"), onlyOther),
      to(new Locale("yo"), onlyOther),
      to(new Locale("yue"), onlyOther),
      to(new Locale("zh"), onlyOther),
      to(new Locale("am"), new PluralRule(null, (n, i, f, v, e) -> i == 0L || n == 1.0, null, null, null, 29, null)),
      to(new Locale("as"), new PluralRule(null, (n, i, f, v, e) -> i == 0L || n == 1.0, null, null, null, 29, null)),
      to(new Locale("bn"), new PluralRule(null, (n, i, f, v, e) -> i == 0L || n == 1.0, null, null, null, 29, null)),
      to(new Locale("doi"), new PluralRule(null, (n, i, f, v, e) -> i == 0L || n == 1.0, null, null, null, 29, null)),
      to(new Locale("fa"), new PluralRule(null, (n, i, f, v, e) -> i == 0L || n == 1.0, null, null, null, 29, null)),
      to(new Locale("gu"), new PluralRule(null, (n, i, f, v, e) -> i == 0L || n == 1.0, null, null, null, 29, null)),
      to(new Locale("hi"), new PluralRule(null, (n, i, f, v, e) -> i == 0L || n == 1.0, null, null, null, 29, null)),
      to(new Locale("kn"), new PluralRule(null, (n, i, f, v, e) -> i == 0L || n == 1.0, null, null, null, 29, null)),
      to(new Locale("pcm"), new PluralRule(null, (n, i, f, v, e) -> i == 0L || n == 1.0, null, null, null, 29, null)),
      to(new Locale("zu"), new PluralRule(null, (n, i, f, v, e) -> i == 0L || n == 1.0, null, null, null, 29, null)),
      to(new Locale("ff"), new PluralRule(null, (n, i, f, v, e) -> i == 0L || i == 1L, null, null, null, 29, null)),
      to(new Locale("hy"), new PluralRule(null, (n, i, f, v, e) -> i == 0L || i == 1L, null, null, null, 29, null)),
      to(new Locale("kab"), new PluralRule(null, (n, i, f, v, e) -> i == 0L || i == 1L, null, null, null, 29, null)),
      to(new Locale("pt"), new PluralRule(null, (n, i, f, v, e) -> 0L <= i && i < 2L, null, null, null, 29, null)),
      to(new Locale("ast"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("ca"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("de"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("en"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("et"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("fi"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("fy"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("gl"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("ia"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("io"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("it"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("ji"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("lij"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("nl"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("pt_PT"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("sc"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("scn"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("sv"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("sw"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("ur"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("yi"), new PluralRule(null, (n, i, f, v, e) -> i == 1L && v == 0, null, null, null, 29, null)),
      to(new Locale("si"), new PluralRule(null, (n, i, f, v, e) -> n == 0.0 || n == 1.0 || i == 0L && f == 1L, null, null, null, 29, null)),
      to(new Locale("ak"), new PluralRule(null, (n, i, f, v, e) -> 0.0 <= n && n <= 1.0, null, null, null, 29, null)),
      to(new Locale("bho"), new PluralRule(null, (n, i, f, v, e) -> 0.0 <= n && n <= 1.0, null, null, null, 29, null)),
      to(new Locale("guw"), new PluralRule(null, (n, i, f, v, e) -> 0.0 <= n && n <= 1.0, null, null, null, 29, null)),
      to(new Locale("ln"), new PluralRule(null, (n, i, f, v, e) -> 0.0 <= n && n <= 1.0, null, null, null, 29, null)),
      to(new Locale("mg"), new PluralRule(null, (n, i, f, v, e) -> 0.0 <= n && n <= 1.0, null, null, null, 29, null)),
      to(new Locale("nso"), new PluralRule(null, (n, i, f, v, e) -> 0.0 <= n && n <= 1.0, null, null, null, 29, null)),
      to(new Locale("pa"), new PluralRule(null, (n, i, f, v, e) -> 0.0 <= n && n <= 1.0, null, null, null, 29, null)),
      to(new Locale("ti"), new PluralRule(null, (n, i, f, v, e) -> 0.0 <= n && n <= 1.0, null, null, null, 29, null)),
      to(new Locale("wa"), new PluralRule(null, (n, i, f, v, e) -> 0.0 <= n && n <= 1.0, null, null, null, 29, null)),
      to(new Locale("tzm"), new PluralRule(null, (n, i, f, v, e) -> 0.0 <= n && n <= 1.0 || 11.0 <= n && n <= 99.0, null, null, null, 29, null)),
      to(new Locale("af"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("an"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("asa"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("az"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("bem"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("bez"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("bg"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("brx"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ce"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("cgg"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("chr"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ckb"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("dv"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ee"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("el"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("eo"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("es"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("eu"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("fo"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("fur"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("gsw"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ha"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("haw"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("hu"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("jgo"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("jmc"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ka"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("kaj"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("kcg"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("kk"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("kkj"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("kl"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ks"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ksb"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ku"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ky"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("lb"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("lg"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("mas"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("mgo"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ml"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("mn"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("mr"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("nah"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("nb"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("nd"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ne"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("nn"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("nnh"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("no"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("nr"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ny"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("nyn"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("om"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("or"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("os"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("pap"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ps"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("rm"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("rof"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("rwk"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("saq"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("sd"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("sdh"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("seh"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("sn"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("so"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("sq"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ss"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ssy"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("st"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("syr"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ta"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("te"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("teo"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("tig"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("tk"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("tn"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("tr"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ts"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ug"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("uz"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("ve"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("vo"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("vun"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("wae"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("xh"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("xog"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, null, null, null, 29, null)),
      to(new Locale("da"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0 || f != 0L && (i == 0L || i == 1L), null, null, null, 29, null)),
      to(new Locale("is"), new PluralRule(null,
         (n, i, f, v, e) -> f == 0L && i % 10 == 1L && i % 100 != 11L || f != 0L,
         null, null, null, 29, null)),
      to(new Locale("mk"), new PluralRule(null,
         (n, i, f, v, e) -> v == 0 && i % 10 == 1L && i % 100 != 11L || f % 10 == 1L && f % 100 != 11L,
         null, null, null, 29, null)),
      to(new Locale("ceb"), new PluralRule(null,
         (n, i, f, v, e) -> v == 0 && (i == 1L || i == 2L || i == 3L)
            || v == 0 && i % 10 != 4L && i % 10 != 6L && i % 10 != 9L
            || v != 0 && f % 10 != 4L && f % 10 != 6L && f % 10 != 9L,
         null, null, null, 29, null)),
      to(new Locale("fil"), new PluralRule(null,
         (n, i, f, v, e) -> v == 0 && (i == 1L || i == 2L || i == 3L)
            || v == 0 && i % 10 != 4L && i % 10 != 6L && i % 10 != 9L
            || v != 0 && f % 10 != 4L && f % 10 != 6L && f % 10 != 9L,
         null, null, null, 29, null)),
      to(new Locale("tl"), new PluralRule(null,
         (n, i, f, v, e) -> v == 0 && (i == 1L || i == 2L || i == 3L)
            || v == 0 && i % 10 != 4L && i % 10 != 6L && i % 10 != 9L
            || v != 0 && f % 10 != 4L && f % 10 != 6L && f % 10 != 9L,
         null, null, null, 29, null)),
      to(new Locale("lv"), new PluralRule(
         (n, i, f, v, e) -> n % 10 == 0.0
            || 11.0 <= n % 100 && n % 100 <= 19.0
            || v == 2 && 11L <= f % 100 && f % 100 < 20L,
         (n, i, f, v, e) -> n % 10 == 1.0 && n % 100 != 11.0
            || v == 2 && f % 10 == 1L && f % 100 != 11L
            || v != 2 && f % 10 == 1L,
         null, null, null, 28, null)),
      to(new Locale("prg"), new PluralRule(
         (n, i, f, v, e) -> n % 10 == 0.0
            || 11.0 <= n % 100 && n % 100 <= 19.0
            || v == 2 && 11L <= f % 100 && f % 100 < 20L,
         (n, i, f, v, e) -> n % 10 == 1.0 && n % 100 != 11.0
            || v == 2 && f % 10 == 1L && f % 100 != 11L
            || v != 2 && f % 10 == 1L,
         null, null, null, 28, null)),
      to(new Locale("lag"), new PluralRule(
         (n, i, f, v, e) -> n == 0.0,
         (n, i, f, v, e) -> (i == 0L || i == 1L) && n != 0.0,
         null, null, null, 28, null)),
      to(new Locale("ksh"), new PluralRule(
         (n, i, f, v, e) -> n == 0.0,
         (n, i, f, v, e) -> n == 1.0,
         null, null, null, 28, null)),
      to(new Locale("iu"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, (n, i, f, v, e) -> n == 2.0, null, null, 25, null)),
      to(new Locale("naq"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, (n, i, f, v, e) -> n == 2.0, null, null, 25, null)),
      to(new Locale("sat"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, (n, i, f, v, e) -> n == 2.0, null, null, 25, null)),
      to(new Locale("se"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, (n, i, f, v, e) -> n == 2.0, null, null, 25, null)),
      to(new Locale("sma"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, (n, i, f, v, e) -> n == 2.0, null, null, 25, null)),
      to(new Locale("smi"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, (n, i, f, v, e) -> n == 2.0, null, null, 25, null)),
      to(new Locale("smj"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, (n, i, f, v, e) -> n == 2.0, null, null, 25, null)),
      to(new Locale("smn"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, (n, i, f, v, e) -> n == 2.0, null, null, 25, null)),
      to(new Locale("sms"), new PluralRule(null, (n, i, f, v, e) -> n == 1.0, (n, i, f, v, e) -> n == 2.0, null, null, 25, null)),
      to(new Locale("shi"), new PluralRule(null,
         (n, i, f, v, e) -> i == 0L || n == 1.0,
         null,
         (n, i, f, v, e) -> 2.0 <= n && n <= 10.0,
         null, 21, null)),
      to(new Locale("mo"), new PluralRule(null,
         (n, i, f, v, e) -> i == 1L && v == 0,
         null,
         (n, i, f, v, e) -> v != 0 || n == 0.0 || 2.0 <= n % 100 && n % 100 <= 19.0,
         null, 21, null)),
      to(new Locale("ro"), new PluralRule(null,
         (n, i, f, v, e) -> i == 1L && v == 0,
         null,
         (n, i, f, v, e) -> v != 0 || n == 0.0 || 2.0 <= n % 100 && n % 100 <= 19.0,
         null, 21, null)),
      to(new Locale("bs"), new PluralRule(null,
         (n, i, f, v, e) -> v == 0 && i % 10 == 1L && i % 100 != 11L || f % 10 == 1L && f % 100 != 11L,
         null,
         (n, i, f, v, e) -> v == 0 && 2L <= i % 10 && i % 10 < 5L && !(12L <= i % 100 && i % 100 < 15L)
            || 2L <= f % 10 && f % 10 < 5L && !(12L <= f % 100 && f % 100 < 15L),
         null, 21, null)),
      to(new Locale("hr"), new PluralRule(null,
         (n, i, f, v, e) -> v == 0 && i % 10 == 1L && i % 100 != 11L || f % 10 == 1L && f % 100 != 11L,
         null,
         (n, i, f, v, e) -> v == 0 && 2L <= i % 10 && i % 10 < 5L && !(12L <= i % 100 && i % 100 < 15L)
            || 2L <= f % 10 && f % 10 < 5L && !(12L <= f % 100 && f % 100 < 15L),
         null, 21, null)),
      to(new Locale("sh"), new PluralRule(null,
         (n, i, f, v, e) -> v == 0 && i % 10 == 1L && i % 100 != 11L || f % 10 == 1L && f % 100 != 11L,
         null,
         (n, i, f, v, e) -> v == 0 && 2L <= i % 10 && i % 10 < 5L && !(12L <= i % 100 && i % 100 < 15L)
            || 2L <= f % 10 && f % 10 < 5L && !(12L <= f % 100 && f % 100 < 15L),
         null, 21, null)),
      to(new Locale("sr"), new PluralRule(null,
         (n, i, f, v, e) -> v == 0 && i % 10 == 1L && i % 100 != 11L || f % 10 == 1L && f % 100 != 11L,
         null,
         (n, i, f, v, e) -> v == 0 && 2L <= i % 10 && i % 10 < 5L && !(12L <= i % 100 && i % 100 < 15L)
            || 2L <= f % 10 && f % 10 < 5L && !(12L <= f % 100 && f % 100 < 15L),
         null, 21, null)),
      to(new Locale("fr"), new PluralRule(null,
         (n, i, f, v, e) -> i == 0L || i == 1L,
         null,
         null,
         (n, i, f, v, e) -> e == 0 && i != 0L && i % 1000000 == 0L && v == 0 || e < 0 || e >= 6,
         13, null)),
      to(new Locale("gd"), new PluralRule(null,
         (n, i, f, v, e) -> n == 1.0 || n == 11.0,
         (n, i, f, v, e) -> n == 2.0 || n == 12.0,
         (n, i, f, v, e) -> 3.0 <= n && n <= 10.0 || 13.0 <= n && n <= 19.0,
         null, 17, null)),
      to(new Locale("sl"), new PluralRule(null,
         (n, i, f, v, e) -> v == 0 && i % 100 == 1L,
         (n, i, f, v, e) -> v == 0 && i % 100 == 2L,
         (n, i, f, v, e) -> v == 0 && 3L <= i % 100 && i % 100 < 5L || v != 0,
         null, 17, null)),
      to(new Locale("dsb"), new PluralRule(null,
         (n, i, f, v, e) -> v == 0 && i % 100 == 1L || f % 100 == 1L,
         (n, i, f, v, e) -> v == 0 && i % 100 == 2L || f % 100 == 2L,
         (n, i, f, v, e) -> v == 0 && 3L <= i % 100 && i % 100 < 5L || 3L <= f % 100 && f % 100 < 5L,
         null, 17, null)),
      to(new Locale("hsb"), new PluralRule(null,
         (n, i, f, v, e) -> v == 0 && i % 100 == 1L || f % 100 == 1L,
         (n, i, f, v, e) -> v == 0 && i % 100 == 2L || f % 100 == 2L,
         (n, i, f, v, e) -> v == 0 && 3L <= i % 100 && i % 100 < 5L || 3L <= f % 100 && f % 100 < 5L,
         null, 17, null)),
      to(new Locale("he"), new PluralRule(null,
         (n, i, f, v, e) -> i == 1L && v == 0,
         (n, i, f, v, e) -> i == 2L && v == 0,
         null,
         (n, i, f, v, e) -> v == 0 && !(0.0 <= n && n <= 10.0) && n % 10 == 0.0,
         9, null)),
      to(new Locale("iw"), new PluralRule(null,
         (n, i, f, v, e) -> i == 1L && v == 0,
         (n, i, f, v, e) -> i == 2L && v == 0,
         null,
         (n, i, f, v, e) -> v == 0 && !(0.0 <= n && n <= 10.0) && n % 10 == 0.0,
         9, null)),
      to(new Locale("cs"), new PluralRule(null,
         (n, i, f, v, e) -> i == 1L && v == 0,
         null,
         (n, i, f, v, e) -> 2L <= i && i < 5L && v == 0,
         (n, i, f, v, e) -> v != 0,
         5, null)),
      to(new Locale("sk"), new PluralRule(null,
         (n, i, f, v, e) -> i == 1L && v == 0,
         null,
         (n, i, f, v, e) -> 2L <= i && i < 5L && v == 0,
         (n, i, f, v, e) -> v != 0,
         5, null)),
      to(new Locale("pl"), new PluralRule(null,
         (n, i, f, v, e) -> i == 1L && v == 0,
         null,
         (n, i, f, v, e) -> v == 0 && 2L <= i % 10 && i % 10 < 5L && !(12L <= i % 100 && i % 100 < 15L),
         (n, i, f, v, e) -> v == 0 && i != 1L && 0L <= i % 10 && i % 10 < 2L
            || v == 0 && 5L <= i % 10 && i % 10 < 10L
            || v == 0 && 12L <= i % 100 && i % 100 < 15L,
         5, null)),
      to(new Locale("be"), new PluralRule(null,
         (n, i, f, v, e) -> n % 10 == 1.0 && n % 100 != 11.0,
         null,
         (n, i, f, v, e) -> 2.0 <= n % 10 && n % 10 <= 4.0 && !(12.0 <= n % 100 && n % 100 <= 14.0),
         (n, i, f, v, e) -> n % 10 == 0.0
            || 5.0 <= n % 10 && n % 10 <= 9.0
            || 11.0 <= n % 100 && n % 100 <= 14.0,
         5, null)),
      to(new Locale("lt"), new PluralRule(null,
         (n, i, f, v, e) -> n % 10 == 1.0 && !(11.0 <= n % 100 && n % 100 <= 19.0),
         null,
         (n, i, f, v, e) -> 2.0 <= n % 10 && n % 10 <= 9.0 && !(11.0 <= n % 100 && n % 100 <= 19.0),
         (n, i, f, v, e) -> f != 0L,
         5, null)),
      to(new Locale("mt"), new PluralRule(null,
         (n, i, f, v, e) -> n == 1.0,
         null,
         (n, i, f, v, e) -> n == 0.0 || 2.0 <= n % 100 && n % 100 <= 10.0,
         (n, i, f, v, e) -> 11.0 <= n % 100 && n % 100 <= 19.0,
         5, null)),
      to(new Locale("ru"), new PluralRule(null,
         (n, i, f, v, e) -> v == 0 && i % 10 == 1L && i % 100 != 11L,
         null,
         (n, i, f, v, e) -> v == 0 && 2L <= i % 10 && i % 10 < 5L && !(12L <= i % 100 && i % 100 < 15L),
         (n, i, f, v, e) -> v == 0 && i % 10 == 0L
            || v == 0 && 5L <= i % 10 && i % 10 < 10L
            || v == 0 && 11L <= i % 100 && i % 100 < 15L,
         5, null)),
      to(new Locale("uk"), new PluralRule(null,
         (n, i, f, v, e) -> v == 0 && i % 10 == 1L && i % 100 != 11L,
         null,
         (n, i, f, v, e) -> v == 0 && 2L <= i % 10 && i % 10 < 5L && !(12L <= i % 100 && i % 100 < 15L),
         (n, i, f, v, e) -> v == 0 && i % 10 == 0L
            || v == 0 && 5L <= i % 10 && i % 10 < 10L
            || v == 0 && 11L <= i % 100 && i % 100 < 15L,
         5, null)),
      to(new Locale("br"), new PluralRule(null,
         (n, i, f, v, e) -> n % 10 == 1.0 && n % 100 != 11.0 && n % 100 != 71.0 && n % 100 != 91.0,
         (n, i, f, v, e) -> n % 10 == 2.0 && n % 100 != 12.0 && n % 100 != 72.0 && n % 100 != 92.0,
         (n, i, f, v, e) -> (3.0 <= n % 10 && n % 10 <= 4.0 || n % 10 == 9.0)
            && !(10.0 <= n % 100 && n % 100 <= 19.0)
            && !(70.0 <= n % 100 && n % 100 <= 79.0)
            && !(90.0 <= n % 100 && n % 100 <= 99.0),
         (n, i, f, v, e) -> n != 0.0 && n % 1000000 == 0.0,
         1, null)),
      to(new Locale("ga"), new PluralRule(null,
         (n, i, f, v, e) -> n == 1.0,
         (n, i, f, v, e) -> n == 2.0,
         (n, i, f, v, e) -> 3.0 <= n && n <= 6.0,
         (n, i, f, v, e) -> 7.0 <= n && n <= 10.0,
         1, null)),
      to(new Locale("gv"), new PluralRule(null,
         (n, i, f, v, e) -> v == 0 && i % 10 == 1L,
         (n, i, f, v, e) -> v == 0 && i % 10 == 2L,
         (n, i, f, v, e) -> v == 0 && (i % 100 == 0L || i % 100 == 20L || i % 100 == 40L || i % 100 == 60L || i % 100 == 80L),
         (n, i, f, v, e) -> v != 0,
         1, null)),
      to(new Locale("kw"), new PluralRule(
         (n, i, f, v, e) -> n == 0.0,
         (n, i, f, v, e) -> n == 1.0,
         (n, i, f, v, e) -> n % 100 == 2.0 || n % 100 == 22.0 || n % 100 == 42.0 || n % 100 == 62.0 || n % 100 == 82.0
            || n % 1000 == 0.0 && (1000.0 <= n % 100000 && n % 100000 <= 20000.0
               || n % 100000 == 40000.0 || n % 100000 == 60000.0 || n % 100000 == 80000.0)
            || n != 0.0 && n % 1000000 == 100000.0,
         (n, i, f, v, e) -> n % 100 == 3.0 || n % 100 == 23.0 || n % 100 == 43.0 || n % 100 == 63.0 || n % 100 == 83.0,
         (n, i, f, v, e) -> n != 1.0
            && (n % 100 == 1.0 || n % 100 == 21.0 || n % 100 == 41.0 || n % 100 == 61.0 || n % 100 == 81.0))),
      to(new Locale("ar"), new PluralRule(
         (n, i, f, v, e) -> n == 0.0,
         (n, i, f, v, e) -> n == 1.0,
         (n, i, f, v, e) -> n == 2.0,
         (n, i, f, v, e) -> 3.0 <= n % 100 && n % 100 <= 10.0,
         (n, i, f, v, e) -> 11.0 <= n % 100 && n % 100 <= 99.0)),
      to(new Locale("ars"), new PluralRule(
         (n, i, f, v, e) -> n == 0.0,
         (n, i, f, v, e) -> n == 1.0,
         (n, i, f, v, e) -> n == 2.0,
         (n, i, f, v, e) -> 3.0 <= n % 100 && n % 100 <= 10.0,
         (n, i, f, v, e) -> 11.0 <= n % 100 && n % 100 <= 99.0)),
      to(new Locale("cy"), new PluralRule(
         (n, i, f, v, e) -> n == 0.0,
         (n, i, f, v, e) -> n == 1.0,
         (n, i, f, v, e) -> n == 2.0,
         (n, i, f, v, e) -> n == 3.0,
         (n, i, f, v, e) -> n == 6.0)));

   /**
    * Returns the shared map instance built in the static initializer, so every caller reads the
    * same object. Locale equality compares language, country and variant. Apart from pt_PT, every
    * key is built from a bare language code, so a direct get with a locale such as en_US does not
    * return the en entry. Rule tests get n as a double, so n % 10 and n % 100 are floating-point
    * remainders: for 121.0 they give 1.0 and 21.0, which is why be and br compare against values
    * like 1.0 and 11.0.
    */
   public static final Map<Locale, PluralRule> getLocaleToPluralRule()
   {
      // Worked cases through the table's tests. For en, the number 1 has i = 1 and v = 0 and
      // passes the one test; 1.0 written with one fraction digit has v = 1 and fails it. For ru,
      // 21 has i % 10 = 1 and i % 100 = 21, so it passes one. 11 fails one because i % 100 equals
      // 11, and it matches many through 11 <= i % 100 < 15. For pl, 22 matches few with i % 10 =
      // 2, while 12 is excluded from few by the 12 to 14 range and matches many.
      return localeToPluralRule;
   }

   /**
    * Returns the instance that all 33 onlyOther entries share. Every other entry is built with its
    * own new PluralRule, so a reference comparison against this object is true only for those 33
    * languages. Those languages include ja, ko, zh, th and vi, plus root. Because this rule
    * supplies no predicate for any of the five positions, every number is handled by whatever
    * defaults PluralRule itself applies.
    */
   public static final PluralRule getOnlyOther()
   {
      // More worked cases. For fr, the many test passes for 1000000 with e = 0 and v = 0, since i
      // % 1000000 is 0 and i is not 0. It also passes for any e of 6 or more. For he, 20 passes
      // many (v = 0, outside 0 to 10, n % 10 = 0), but 10 fails it. For lv, 10 and 15 pass zero,
      // the first through n % 10 = 0 and the second through the 11 to 19 range. For gd, 11 passes
      // one and 12 passes two. For cy, only 0, 1, 2, 3 and 6 match a test.
      return onlyOther;
   }
}
