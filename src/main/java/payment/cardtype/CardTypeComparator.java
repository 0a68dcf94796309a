/*
 * Card brands are ordered by where their type appears in a caller-given list, earlier first, so
 * find can choose the preferred type among tied brands. Both modes compute the same result. A type
 * missing from the list takes the index size plus one, so it sorts after every listed type and
 * compares equal to other missing types.
 */
package payment.cardtype;

import java.util.ArrayList;
import java.util.Comparator;

public final class CardTypeComparator implements Comparator {
   public final int mode;
   /**
    * Only indexOf and size are used. find passes an empty list when its own caller gave null, and
    * then every pair compares equal.
    */
   public final ArrayList order;

   public CardTypeComparator(int mode, ArrayList order) {
      this.mode = mode;
      this.order = order;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.mode) {
         case 0: {
            CardBrand firstBrand = (CardBrand)first;
            CardBrand secondBrand = (CardBrand)second;
            int firstIndex = this.order.indexOf(firstBrand.type);
            int secondIndex = this.order.indexOf(secondBrand.type);
            int result = 1;
            if (firstIndex == -1) {
               // Example: with order [a, b], an unlisted type gets index 3 and so follows b at
               // index 1.
               firstIndex = this.order.size() + 1;
            }

            if (secondIndex == -1) {
               secondIndex = this.order.size() + 1;
            }

            // The only results are -1, 0 or 1, taken from the two adjusted indexes.
            if (firstIndex == secondIndex) {
               result = 0;
            } else if (firstIndex <= secondIndex) {
               result = -1;
            }

            return result;
         }
         default: {
            CardBrand firstBrand = (CardBrand)first;
            CardBrand secondBrand = (CardBrand)second;
            int firstIndex = this.order.indexOf(firstBrand.type);
            int secondIndex = this.order.indexOf(secondBrand.type);
            int result = 1;
            if (firstIndex == -1) {
               firstIndex = this.order.size() + 1;
            }

            if (secondIndex == -1) {
               secondIndex = this.order.size() + 1;
            }

            if (firstIndex == secondIndex) {
               result = 0;
            } else if (firstIndex <= secondIndex) {
               result = -1;
            }

            return result;
         }
      }
   }
}
