package oracle.adfdt.view.rich.binding.util;

/** Stand-in for the ADF Faces design time's EL text helpers. */
public final class JSFExpressionUtils {
  private JSFExpressionUtils() {
  }

  /** {"a", "b"} gives "#{a.b}". */
  public static String createExpression(String[] parts) {
    return "#{" + String.join(".", parts) + "}";
  }

  /** "name" gives ".name"; a name that is no identifier gives "['name']". */
  public static String createReferencedProperty(String name) {
    boolean identifier = !name.isEmpty() && Character.isJavaIdentifierStart(name.charAt(0)) &&
      name.chars().allMatch(Character::isJavaIdentifierPart);
    return identifier ? "." + name : "['" + name + "']";
  }
}
