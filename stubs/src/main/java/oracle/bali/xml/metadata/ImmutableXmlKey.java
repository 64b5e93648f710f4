package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

/** Stand-in for the IDE's XML metadata key: here only an element's key. */
public final class ImmutableXmlKey {
  private ImmutableXmlKey(QualifiedName elementName) {
    _elementName = elementName;
  }

  public static ImmutableXmlKey createElementKey(QualifiedName elementName) {
    return new ImmutableXmlKey(elementName);
  }

  public QualifiedName getElementName() {
    return _elementName;
  }

  private final QualifiedName _elementName;
}
