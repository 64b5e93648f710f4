package oracle.ide;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.Executor;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdt.debug.structure.DefaultStructureContentProvider;
import oracle.adfdt.debug.structure.StructureContentControls;
import oracle.adfdt.debug.structure.StructureContentManager;
import oracle.adfdt.debug.structure.StructureDebuggerWindow;
import oracle.adfdt.debug.structure.StructureDebuggerWindowProvider;
import oracle.adfdt.view.common.debug.data.RegionInfo;
import oracle.adfdt.view.common.debug.structure.FragmentView;
import oracle.adfdt.view.common.debug.structure.JspView;
import oracle.adfinternal.view.faces.debugger.RequestFacesContext;
import oracle.adfinternal.view.faces.debugger.SamplePage;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockUtil;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.runner.DebuggerEvaluator;
import oracle.jdevimpl.runner.debug.InProcessEvaluator;
import oracle.jdevimpl.runner.debug.JDebugger;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/** Stand-in for the IDE starting with this extension installed, debugging the sample page. */
public final class Launcher {
  private Launcher() {
  }

  public static void main(String[] args) throws Exception {
    install();
    SwingUtilities.invokeAndWait(Launcher::_open);
  }

  /** Loads every extension manifest on the class path, then adds the example structure provider. */
  public static void install() throws Exception {
    JDebugger.getInstance().addDebuggerWindowProvider(StructureDebuggerWindowProvider.getInstance());
    List<Addin> addins = new ArrayList<Addin>();
    for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/extension.xml"))) {
      Document manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url.openStream());
      ResourceBundle bundle = ResourceBundle.getBundle(manifest.getDocumentElement().getAttribute("bundle"));
      NodeList actions = manifest.getElementsByTagName("action");
      for (int i = 0; i < actions.getLength(); i++) {
        org.w3c.dom.Element a = (org.w3c.dom.Element) actions.item(i);
        IdeAction action = IdeAction.register(a.getAttribute("id"), bundle.getString(a.getAttribute("label")));
        action.setController((Controller) _create(a.getAttribute("controller")));
      }
      NodeList addinNodes = manifest.getElementsByTagName("addin");
      for (int i = 0; i < addinNodes.getLength(); i++) {
        addins.add((Addin) _create(((org.w3c.dom.Element) addinNodes.item(i)).getAttribute("class")));
      }
    }
    for (Addin addin : addins) {
      addin.initialize();
    }
    StructureContentManager.getInstance().registerContentProvider(new RegionsExample());
  }

  /** Stops the debugged sample page. */
  public static void breakOnSamplePage() {
    SamplePage.install();
    breakAt(SamplePage.project());
  }

  /** Stops the debugged program on its current page, in a context of the given project, with a new evaluator. */
  public static InProcessEvaluator breakAt(Project project) {
    InProcessEvaluator evaluator = new InProcessEvaluator(_REQUEST);
    JDebugger.getInstance().breakAt(new Context(project), evaluator);
    return evaluator;
  }

  private static Object _create(String className) throws Exception {
    return Class.forName(className).getDeclaredConstructor().newInstance();
  }

  private static void _open() {
    JMenu debug = new JMenu("Debug");
    debug.add(JDebugger.getInstance().getViewMenu());
    JMenuItem breakItem = new JMenuItem("Break");
    breakItem.addActionListener(e -> breakOnSamplePage());
    JMenuItem resume = new JMenuItem("Resume");
    resume.addActionListener(e -> JDebugger.getInstance().resume());
    JMenuItem finish = new JMenuItem("Finish");
    finish.addActionListener(e -> JDebugger.getInstance().finish());
    debug.add(breakItem);
    debug.add(resume);
    debug.add(finish);
    Ide.getMenubar().add(debug);

    JFrame frame = new JFrame("IDE");
    frame.setJMenuBar(Ide.getMenubar());
    frame.getContentPane().add(new JLabel("  Debugging the sample page: see Debug > View"));
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setSize(640, 100);
    frame.setVisible(true);

    StructureDebuggerWindow structure = StructureDebuggerWindowProvider.getInstance().getWindow();
    DockUtil.showDockableWindow(structure);
    DockUtil.showDockableWindow(structure.getDataWindow());
    breakOnSamplePage();
  }

  /** The one short example of the public API: the page's regions under its JSP Document. */
  private static final class RegionsExample extends DefaultStructureContentProvider {
    public List<Element> appendChildren(StructureContentControls contentControls, Element parent,
                                        Context context, DebuggerEvaluator evaluator) {
      List<Element> ret = new ArrayList<Element>();
      if (parent instanceof JspView) {
        JspView view = (JspView) parent;
        for (RegionInfo region : view.getContainedRegions(evaluator)) {
          ret.add(new FragmentView(view.getJspViewContext(context), region, region.getClientId()));
        }
      }
      return ret;
    }
  }

  private static final Executor _REQUEST = RequestFacesContext.startRequestThread();
}
