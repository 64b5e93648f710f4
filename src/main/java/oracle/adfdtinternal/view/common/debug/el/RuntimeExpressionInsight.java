/*
 * Provides completion for EL expressions typed while a debug session is live. The caret must sit
 * inside an unclosed #{ or ${ expression. handlesInsight checks that and also checks for an
 * evaluator that has not expired. getInsightData takes the dotted path before the identifier being
 * typed. It asks the debuggee for root object names or for the children of that path, caches each
 * list by the probe expression, and filters the list by the typed prefix. completeInsight replaces
 * the identifier around the caret with a property reference built from the chosen name. The cache
 * is cleared whenever the provider reports an evaluation context change.
 */
package oracle.adfdtinternal.view.common.debug.el;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ListCellRenderer;
import javax.swing.text.Document;

import oracle.adfdt.view.common.debug.structure.ELEvaluationContext;
import oracle.adfdt.view.common.debug.util.AdfViewDebugUtils;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.ide.runner.DebuggerEvaluator;
import oracle.javatools.controls.completionfield.FieldInsightProvider;
import oracle.javatools.editor.insight.ListDataItemCellRenderer;
import oracle.javatools.util.Maps;

public class RuntimeExpressionInsight 
  implements FieldInsightProvider,
             DebuggerEvaluatorProvider.EvaluationContextListener
{
  public RuntimeExpressionInsight (DebuggerEvaluatorProvider deProvider)
  {
    _deProvider = deProvider;
    // Registering as a listener lets context changes clear the cache.
    _deProvider.addListener(this);
  }

  /**
   * Get the cell renderer.
   * 
   * @return The cell renderer.
   */
  public ListCellRenderer getCellRenderer()
  {
    return new ListDataItemCellRenderer();
  }
  
  public boolean handlesInsight (Document doc, int pos)
  {
    final String fullString;
    try
    {
      fullString = doc.getText(0, doc.getLength());
    }
    catch (Exception e)
    {
      _LOGGER.log(Level.SEVERE, e.getMessage(), e);
      return false;
    }
    
    // -1 means there is no open expression before the caret, so no popup is offered.
    if (_getStartOfExpression(fullString, pos) == -1)
      return false;
    
    DebuggerEvaluator de = _deProvider.getCurrentEvaluator();
    if (de != null && de.hasExpired() == false)
      return true;
    
    return false;
  } 

  public Object[] getInsightData (Document doc, int pos)
  {
    try {
      final String fullString;
      try
      {
        fullString = doc.getText(0, doc.getLength());
      }
      catch (Exception e)
      {
        _LOGGER.log(Level.SEVERE, e.getMessage(), e);
        return new Object[0];
      }
      
      final int startPos = _getStartOfExpression(fullString, pos);
      if (startPos == -1)
        return new Object[0];
      
      // The delimiter is kept so that the probe expression uses the same form as the user's text.
      final boolean defStart = fullString.charAt(startPos) == '#';
  
      DebuggerEvaluator de = _deProvider.getCurrentEvaluator();
      if (de == null || de.hasExpired())
        return new Object[0];
      
      List<String> results = null;
      String elParts = _getElParts(fullString, pos);
      // Example: with "#{bindings.foo.ba" and the caret at the end, elParts is "bindings.foo" and
      // the probe is "#{bindings.foo}". With "#{req", elParts is "", so root names are used.
      if ("".equals(elParts)) // root level
      {
        results = _elEvalCache.get(_ROOT_EL);
        if (results == null)
        {
          results = AdfViewDebugUtils.getRootObjectNames(de);
          _elEvalCache.put(_ROOT_EL, results);
        }
      }
      else
      {
        String tryExpression = 
                String.format("%s%s}", defStart ? "#{" : "${", elParts);
        
        results = _elEvalCache.get(tryExpression);
        if (results == null)
        {
          results = AdfViewDebugUtils.peekIntoChildren(de, 
                          _deProvider.getCurrentELEvaluationContext(), 
                          tryExpression);
          _elEvalCache.put(tryExpression, results);
        } 
      }
  
      String partSoFar = _getPartSoFar(fullString, pos);
      if (partSoFar != null)
      {
        // filter out
        results = new ArrayList<String>(results);
        Iterator<String> partsItor = results.iterator();
        while (partsItor.hasNext())
        {
          String result = partsItor.next();
          if (!result.startsWith(partSoFar))
            partsItor.remove();
        }
      }
      
      return results.toArray(new Object[results.size()]);
    }
    catch (Exception e)
    {
      _LOGGER.log(Level.SEVERE, e.getMessage(), e);
      return new Object[0];
    }
  } 

  public void completeInsight (Document doc, int pos, Object insightObject)
  {
    String value = (String)insightObject;
    
    String fullPath = null;
    try
    {
      fullPath = doc.getText(0, doc.getLength());
    }
    catch (Exception e)
    {
      _LOGGER.log(Level.SEVERE, e.getMessage(), e);
    }
    
    // walk backward over the identifier being typed to find where it starts
    int startPos = pos;
    // startPos stops on the delimiter before the identifier, or at -1 if the text starts with it.
    // In "#{bindings.fo" with the caret at 13, it stops on the '.' at 10.
    for (startPos--; startPos >= 0; startPos--)
    {
      char c = fullPath.charAt(startPos);
      if (Character.isLetter(c) == false && Character.isDigit(c) == false)
        break;
    }
    int endPos = pos;
    // Letters, digits and quotes after the caret are also replaced, so completing in the middle of
    // a name does not leave a tail behind.
    for (; endPos < fullPath.length(); endPos++)
    {
      char c = fullPath.charAt(endPos);
      if (Character.isLetter(c) == false && Character.isDigit(c) == false && 
          c != '\'')
      {
        break;
      }
    }
    
    int startOfExpression = _getStartOfExpression(fullPath, pos);
    // At the root, the removed delimiter is the '{' right after '#' or '$'. The inserted text
    // therefore starts with '{' in place of the reference's first character.
    boolean isRoot = startOfExpression + 1 == startPos;
    try
    {

      String toInsert = JSFExpressionUtils.createReferencedProperty(value);
      if (isRoot)
        toInsert = String.format("%s%s", "{", toInsert.substring(1));
      
      // Removal runs from the delimiter before the identifier to the identifier's end, so the text
      // after it stays.
      doc.remove(startPos, endPos - startPos);
      doc.insertString(startPos, toInsert, null);
    }
    catch (Exception e)
    {
      _LOGGER.log(Level.SEVERE, e.getMessage(), e);
    }
  } 

  public boolean isAutoPopupChar (char c)
  {
    return c == '{' || c == '.' || c == '[';
  }
  
  @Override
  public void evaluationContextChanged(DebuggerEvaluator eval, 
                                       ELEvaluationContext eeContext)
  {
    // Cached names depend on the evaluation context, so every entry is dropped.
    _elEvalCache.clear();
  }
  
  private String _getElParts(String fullString, int pos)
  {
    // walk backward over the identifier being typed
    int newPos = pos - 1;
    for (; newPos >= 0; newPos--)
    {
      char c = fullString.charAt(newPos);
      if (Character.isLetter(c) == false && Character.isDigit(c) == false )
        break;
    }
    pos = newPos;
    // The second scan gathers letters, digits, '.' and '[' before the delimiter. The delimiter
    // itself is left out, because the substring ends at it.
    String searchString = fullString.substring(0, newPos);
    for (newPos--; newPos >= 0; newPos--)
    {
      char c = searchString.charAt(newPos);
      if (Character.isLetter(c) == false && Character.isDigit(c) == false &&
          c != '.' && c != '[') 
      {
        break;
      }
    }    
    newPos++;

    return fullString.substring(newPos, pos).trim();
  }
  
  private final String _getPartSoFar (final String fullString, final int pos)
  {
    int newPos = pos;
    for (newPos--; newPos >= 0; newPos--)
    {
      char c = fullString.charAt(newPos);
      if (Character.isLetter(c) == false && Character.isDigit(c) == false)
        break;
    }
    
    // Returns null when nothing is typed after a delimiter, or when the caret is at 0. In that
    // case getInsightData returns the list unfiltered.
    if (newPos == pos - 1)
      return null;
    
    newPos++;
    return fullString.substring(newPos, pos);
  }

  /**
   * Scans backward from the caret. A '}' met first means the expression is already closed. The
   * first '#' or '$' counts only if '{' follows it before the caret. Example: "${a.b" gives 0, and
   * "#x" gives -1.
   */
  private final int _getStartOfExpression (final String fullString, 
                                           final int pos)
  {
    int newPos = pos - 1;
    for (; newPos >= 0; newPos--)
    {
      char c = fullString.charAt(newPos);
      if (c == '}')
        return -1;
      
      if (c == '#' || c == '$')
      {
        if (newPos + 1 < pos && fullString.charAt(newPos + 1) == '{')
          return newPos;
        
        return -1;
      }
    }
    
    return -1;
  }
  
  /**
   * Keys are probe expressions such as "#{bindings.foo}", or _ROOT_EL for root names.
   */
  private final Map<String, List<String>> _elEvalCache = 
    new Maps.CacheMap<String, List<String>>(15);
  private final DebuggerEvaluatorProvider _deProvider;
  
  private static final Logger _LOGGER = 
    Logger.getLogger(RuntimeExpressionInsight.class.getName());
  
  /**
   * This key cannot clash with probe keys, which always start with "#{" or "${".
   */
  private static final String _ROOT_EL = "__ROOT_EL";
}
