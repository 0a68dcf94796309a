/*
 * Five kinds of change. ChangeTypeMapping gives them switch case numbers in an order other than
 * this declaration order.
 */
package changetype;

public enum ChangeType {
    Add, Remove, RemoveAll, Update, UpdateAll
}
