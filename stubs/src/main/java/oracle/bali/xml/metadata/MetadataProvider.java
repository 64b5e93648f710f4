package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

/** Stand-in for the IDE's XML metadata source. */
public interface MetadataProvider {
  Object getMetadataItem(ImmutableXmlKey key, QualifiedName item);
}
