package oracle.ide.help;

/** Stand-in for the IDE's help topic reference. */
public class HelpInfo {
  public HelpInfo(String topicId) {
    _topicId = topicId;
  }

  private final String _topicId;
}
