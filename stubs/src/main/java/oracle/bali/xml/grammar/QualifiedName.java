package oracle.bali.xml.grammar;

import java.util.Objects;

/** Stand-in for the IDE's XML qualified name: a namespace and a local name. */
public final class QualifiedName {
  private QualifiedName(String namespace, String name) {
    _namespace = namespace;
    _name = name;
  }

  public static QualifiedName getQualifiedName(String namespace, String name) {
    return new QualifiedName(namespace, name);
  }

  public String getNamespace() {
    return _namespace;
  }

  public String getName() {
    return _name;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof QualifiedName && Objects.equals(_namespace, ((QualifiedName) o)._namespace) &&
      Objects.equals(_name, ((QualifiedName) o)._name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(_namespace, _name);
  }

  private final String _namespace;
  private final String _name;
}
