/*
 * Tests name completion for EL text against a live break. The insight is built over a provider
 * that returns the evaluator from the latest break on the sample page and a null EL context. The
 * complete helper puts text into a plain document, asks for suggestions at its end, and returns
 * null when the insight refuses that position. The tests cover typing in the real window's field,
 * filtering by a typed prefix, completing in the middle of the text, refusal outside an open
 * expression or after the evaluator expires, and cached names.
 */
package oracle.adfdtinternal.view.common.debug.el;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Map;

import javax.swing.text.PlainDocument;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import oracle.adfdt.view.common.debug.structure.ELEvaluationContext;
import oracle.adfdtinternal.view.common.debug.addin.ViewMenuController;
import oracle.adfinternal.view.faces.debugger.DebuggerUtils;
import oracle.adfinternal.view.faces.debugger.SamplePage;
import oracle.ide.Launcher;
import oracle.ide.TestHost;
import oracle.ide.runner.DebuggerEvaluator;
import oracle.jdevimpl.runner.debug.InProcessEvaluator;

class RuntimeExpressionInsightTest {
  private InProcessEvaluator evaluator;
  private RuntimeExpressionInsight insight;

  @BeforeEach
  void breakOnSamplePage() {
    SamplePage.install();
    evaluator = Launcher.breakAt(TestHost.RICH_PROJECT);
    // This provider ignores listeners, so a test that needs a context change calls
    // evaluationContextChanged itself.
    insight = new RuntimeExpressionInsight(new DebuggerEvaluatorProvider() {
      public DebuggerEvaluator getCurrentEvaluator() {
        return evaluator;
      }

      public ELEvaluationContext getCurrentELEvaluationContext() {
        return null;
      }

      public void addListener(EvaluationContextListener listener) {
      }
    });
  }

  private Object[] complete(String text) throws Exception {
    PlainDocument doc = new PlainDocument();
    doc.insertString(0, text, null);
    // handlesInsight decides whether getInsightData is asked at all, so null here means the
    // position was refused, which differs from an empty list.
    return insight.handlesInsight(doc, text.length()) ? insight.getInsightData(doc, text.length()) : null;
  }

  private static void type(ExpressionField field, String text) throws Exception {
    for (char c : text.toCharArray()) {
      TestHost.key(field, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, c);
    }
  }

  @Test
  void typingInTheFieldOffersAndCompletesNames() throws Exception {
    Launcher.install();
    Launcher.breakAt(TestHost.RICH_PROJECT);
    ViewMenuController.VIEW_EL_WINDOW.actionPerformed(null);
    ExpressionField field =
      TestHost.find(ElDebuggerWindowProvider.getInstance().getWindow().getGUI(), ExpressionField.class);

    type(field, "#{");
    assertTrue(field.getPopupHandler().isInsightVisible());
    type(field, "us");
    // Enter with the popup open accepts the single match: us becomes user and the popup closes.
    TestHost.key(field, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, '\n');
    assertEquals("#{user", field.getText());
    assertFalse(field.getPopupHandler().isInsightVisible());
    type(field, ".na");
    TestHost.key(field, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, '\n');
    assertEquals("#{user.name", field.getText());
  }

  @Test
  void membersAreListedAndFilteredByWhatIsTyped() throws Exception {
    // Text before #{ is ignored, ${ opens an expression just as #{ does, and a partial name
    // narrows the list by its prefix.
    assertArrayEquals(new Object[] { "user", "bindings" }, complete("x #{"));
    assertArrayEquals(new Object[] { "age", "name" }, complete("${user."));
    assertArrayEquals(new Object[] { "name" }, complete("#{user.na"));
  }

  @Test
  void completingInsideTheTextKeepsWhatFollowsTheIdentifier() throws Exception {
    PlainDocument doc = new PlainDocument();
    doc.insertString(0, "#{us}; #{user.age}", null);
    // Offset 4 falls just after us inside #{us}. Only the identifier is replaced, so "};
    // #{user.age}" stays as it was.
    insight.completeInsight(doc, 4, "user");
    assertEquals("#{user}; #{user.age}", doc.getText(0, doc.getLength()));
  }

  @Test
  void nothingOutsideAnOpenExpressionOrOnceExpired() throws Exception {
    // A closed expression followed by a space, or a dotted name with no opening #{ or ${, gets no
    // insight.
    assertEquals(null, complete("#{user.name} "));
    assertEquals(null, complete("user."));
    evaluator.expire();
    assertEquals(null, complete("#{"));
  }

  @Test
  void aNewContextDropsTheCachedNames() throws Exception {
    assertArrayEquals(new Object[] { "user", "bindings" }, complete("#{"));
    DebuggerUtils.reset(Map.of("account", new Object()));
    // The old names still come back after the debuggee's variables change, because they stay
    // cached until the context is reported as changed.
    assertArrayEquals(new Object[] { "user", "bindings" }, complete("#{"));
    insight.evaluationContextChanged(evaluator, null);
    assertArrayEquals(new Object[] { "account" }, complete("#{"));
  }
}
