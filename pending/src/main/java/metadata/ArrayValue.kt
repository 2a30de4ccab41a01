/*
 * A named value that carries a list of element values.
 */
package metadata

public interface ArrayValue : HasName {
  public val elements: ArrayList<*>
}
