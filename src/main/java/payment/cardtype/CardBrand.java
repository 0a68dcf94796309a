/*
 * Card brands are detected by number prefix. Each CardBrand holds a prefix range, the allowed card
 * lengths and a CardType, and the static ALL list is the table that find searches. find keeps the
 * brands whose range contains the number's leading digits. It then prefers brands whose range
 * start is no longer than the number, and falls back to those whose start is longer. Within the
 * chosen group it narrows by start length and breaks ties by the caller's type order, while
 * fitToLength trims or pads strings so the number and its bounds compare at equal width.
 */
package payment.cardtype;

import com.zenmefen.order.OrderingComparator;

import app.dispatch6.StringFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class CardBrand {
   /**
    * find returns this when nothing matches; its only allowed length is 16.
    */
   public static final CardBrand UNKNOWN;
   /**
    * find reads this table in list order. It is built once in the static block below.
    */
   public static final ArrayList ALL;
   /**
    * The bounds are digit strings. They are compared as numbers after being cut or padded to a
    * common width, not compared as text.
    */
   public final String rangeStart;
   public final String rangeEnd;
   /**
    * Allowed total digit counts for this brand; equals compares them element by element.
    */
   public final int[] lengths;
   public final CardType type;

   public CardBrand(String rangeStart, String rangeEnd, int[] lengths, CardType type) {
      this.rangeStart = rangeStart;
      this.rangeEnd = rangeEnd;
      this.lengths = lengths;
      this.type = type;
   }

   // Returns the brand whose prefix range contains the start of the number, or UNKNOWN.
   public static CardBrand find(String number, ArrayList types) {
      // A null types list is treated as empty. That turns filtering off and leaves the tie-break
      // comparator with no preferred order.
      if (types == null) {
         types = new ArrayList<>();
      }

      boolean filterByType = types.size() > 0;
      ArrayList matches = new ArrayList<>();
      for (CardBrand brand : (ArrayList<CardBrand>) ALL) {
         // With a filter in place, brands whose type is absent from types are skipped before any
         // parsing.
         if (filterByType && !types.contains(brand.type)) {
            continue;
         }

         // Each bound is compared at its own width, capped by the number's length. For example,
         // number 4111 against bounds 40 and 49 gives width 2 for both, so 41 is tested against
         // 40..49 and matches.
         int startLength = Math.min(number.length(), brand.rangeStart.length());
         int endLength = Math.min(number.length(), brand.rangeEnd.length());
         // A NumberFormatException from any of the four parses drops this brand rather than ending
         // the search. Such a failure comes from non-digit text or a value beyond int range.
         try {
            int numberStart = Integer.parseInt(fitToLength(startLength, number));
            int numberEnd = Integer.parseInt(fitToLength(endLength, number));
            int start = Integer.parseInt(fitToLength(startLength, brand.rangeStart));
            int end = Integer.parseInt(fitToLength(endLength, brand.rangeEnd));
            // The number matches when its start-width prefix is at least start and its end-width
            // prefix is at most end.
            if (start > numberStart || end < numberEnd) {
               continue;
            }
         } catch (NumberFormatException e) {
            continue;
         }

         matches.add(brand);
      }

      if (matches.size() != 0) {
         int numberLength = number.length();
         ArrayList shorterPrefixes = new ArrayList<>();
         for (CardBrand brand : (ArrayList<CardBrand>) matches) {
            // The first preference goes to brands whose range start is no longer than what has
            // been typed, so the input fully covers the prefix.
            if (brand.rangeStart.length() <= numberLength) {
               shorterPrefixes.add(brand);
            }
         }

         if (shorterPrefixes.size() > 0) {
            ArrayList sorted = new ArrayList<>();
            sorted.addAll(shorterPrefixes);
            // Only entries sharing the start length of the first element after this sort stay in
            // play. How OrderingComparator with code 3 orders them is defined outside this class.
            Collections.sort(sorted, new OrderingComparator(3));
            int prefixLength = ((CardBrand)sorted.get(0)).rangeStart.length();
            ArrayList samePrefixLength = new ArrayList<>();
            for (CardBrand brand : (ArrayList<CardBrand>) sorted) {
               if (brand.rangeStart.length() == prefixLength) {
                  samePrefixLength.add(brand);
               }
            }

            ArrayList candidates = new ArrayList<>();
            candidates.addAll(samePrefixLength);
            // Ties are broken by the position of each brand's type in types, and unlisted types
            // sort after listed ones. With no types, all entries compare equal, and the stable
            // sort keeps the earliest ALL entry first.
            Collections.sort(candidates, new CardTypeComparator(0, types));
            return (CardBrand)candidates.get(0);
         }

         // Reached only when every match has a range start longer than the number, meaning the
         // input is still shorter than the prefix. The same narrowing then runs with
         // OrderingComparator code 4 and CardTypeComparator mode 1.
         ArrayList longerPrefixes = new ArrayList<>();
         for (CardBrand brand : (ArrayList<CardBrand>) matches) {
            if (brand.rangeStart.length() > numberLength) {
               longerPrefixes.add(brand);
            }
         }

         if (longerPrefixes.size() > 0) {
            ArrayList sorted = new ArrayList<>();
            sorted.addAll(longerPrefixes);
            Collections.sort(sorted, new OrderingComparator(4));
            int prefixLength = ((CardBrand)sorted.get(0)).rangeStart.length();
            ArrayList samePrefixLength = new ArrayList<>();
            for (CardBrand brand : (ArrayList<CardBrand>) sorted) {
               if (brand.rangeStart.length() == prefixLength) {
                  samePrefixLength.add(brand);
               }
            }

            ArrayList candidates = new ArrayList<>();
            candidates.addAll(samePrefixLength);
            Collections.sort(candidates, new CardTypeComparator(1, types));
            return (CardBrand)candidates.get(0);
         }
      }

      // Also returned when the filter excludes every brand or no range contains the number.
      return UNKNOWN;
   }

   /**
    * Brings value to exactly length characters. Equal lengths pass through and longer strings keep
    * their first length characters. Shorter strings go through String.format with a pattern from
    * StringFormatter.concat, and then their spaces are removed.
    */
   public static String fitToLength(int length, String value) {
      if (value.length() == length) {
         return value;
      } else if (value.length() > length) {
         return value.substring(0, length);
      } else {
         return String.format(StringFormatter.concat(length, "", ""), value).replace(" ", "");
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof CardBrand) {
            CardBrand brand = (CardBrand)other;
            // Two brands are equal when both bounds, the contents of the length arrays and the
            // type all match. hashCode combines the same four parts, so equal brands hash alike.
            if (this.rangeStart.equals(brand.rangeStart) && this.rangeEnd.equals(brand.rangeEnd) && Arrays.equals(this.lengths, brand.lengths) && this.type == brand.type) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      return (((527 + this.rangeStart.hashCode()) * 31 + this.rangeEnd.hashCode()) * 31 + Arrays.hashCode(this.lengths)) * 31 + this.type.hashCode();
   }

   static {
      UNKNOWN = new CardBrand("", "", new int[]{16}, CardType.unknown);
      // Several entries share a type, each with its own range and length set. List order is the
      // order find visits, and after stable sorting it is also the final tie-break.
      ArrayList brands = new ArrayList<>();
      brands.add(new CardBrand("", "", new int[]{15}, CardType.americanExpress));
      brands.add(new CardBrand("", "", new int[]{15}, CardType.americanExpress));
      brands.add(new CardBrand("", "", new int[]{16, 17, 18, 19}, CardType.unionPay));
      brands.add(new CardBrand("", "", new int[]{15}, CardType.dinersClub));
      brands.add(new CardBrand("", "", new int[]{15}, CardType.dinersClub));
      brands.add(new CardBrand("", "", new int[]{14}, CardType.dinersClub));
      brands.add(new CardBrand("", "", new int[]{14}, CardType.dinersClub));
      brands.add(new CardBrand("", "", new int[]{14}, CardType.dinersClub));
      brands.add(new CardBrand("", "", new int[]{14}, CardType.dinersClub));
      brands.add(new CardBrand("", "", new int[]{16}, CardType.dinersClub));
      brands.add(new CardBrand("", "", new int[]{16}, CardType.discover));
      brands.add(new CardBrand("", "", new int[]{16}, CardType.discover));
      brands.add(new CardBrand("", "", new int[]{16}, CardType.discover));
      brands.add(new CardBrand("", "", new int[]{16}, CardType.discover));
      brands.add(new CardBrand("", "", new int[]{16}, CardType.discover));
      brands.add(new CardBrand("", "", new int[]{16, 19}, CardType.discover));
      brands.add(new CardBrand("", "", new int[]{16}, CardType.discover));
      brands.add(new CardBrand("", "", new int[]{16, 17, 18, 19}, CardType.interPayment));
      brands.add(new CardBrand("", "", new int[]{16}, CardType.instaPayment));
      brands.add(new CardBrand("", "", new int[]{16, 17, 18, 19}, CardType.jcb));
      brands.add(new CardBrand("", "", new int[]{16, 17, 18, 19}, CardType.jcb));
      brands.add(new CardBrand("", "", new int[]{16, 17, 18, 19}, CardType.jcb));
      brands.add(new CardBrand("", "", new int[]{12, 13, 14, 15, 16, 17, 18, 19}, CardType.masterCard));
      brands.add(new CardBrand("", "", new int[]{12, 13, 14, 15, 16, 17, 18, 19}, CardType.masterCard));
      brands.add(new CardBrand("", "", new int[]{12, 13, 14, 15, 16, 17, 18, 19}, CardType.masterCard));
      brands.add(new CardBrand("", "", new int[]{16}, CardType.dankort));
      brands.add(new CardBrand("", "", new int[]{16}, CardType.dankort));
      brands.add(new CardBrand("", "", new int[]{16}, CardType.dankort));
      brands.add(new CardBrand("", "", new int[]{16}, CardType.nspkMir));
      brands.add(new CardBrand("", "", new int[]{16}, CardType.masterCard));
      brands.add(new CardBrand("", "", new int[]{16}, CardType.masterCard));
      brands.add(new CardBrand("", "", new int[]{16}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{13}, CardType.visa));
      brands.add(new CardBrand("", "", new int[]{15}, CardType.uatp));
      brands.add(new CardBrand("", "", new int[]{16, 19}, CardType.verve));
      brands.add(new CardBrand("", "", new int[]{16, 19}, CardType.verve));
      brands.add(new CardBrand("", "", new int[]{16}, CardType.cardGuard));
      ALL = brands;
   }
}
