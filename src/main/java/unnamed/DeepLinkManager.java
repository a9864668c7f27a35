/*
 * Keeps an in-memory tree of link nodes and mirrors each node's count into a DatabaseHelper store.
 * Each node has a url, an optional title, a screen code and a count. A lazily created singleton
 * builds the fixed tree, then syncLinkTree restores stored counts and re-attaches stored child
 * links. The methods that change counts or children rewrite the whole store through persistTree.
 * Lookups use a children-first traversal that hands nodes to a LinkVisitor subclass, and findNode
 * returns the first node whose url or title matches. openDeepLink and handleLinkArgs turn an
 * incoming link into an Intent, consulting canAccess before opening an in-app target, and
 * onCodeChanged and onTabSelected clear child links of particular nodes as screens and tabs
 * change.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.common.data.DeepLinkType;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCheckAppStart;
import com.bralazo.mobilepop.component.couponbox.fragment.CouponBoxFragment;
import com.bralazo.mobilepop.component.couponbox.view.ReceiveCouponTabView;
import com.bralazo.mobilepop.component.main.activity.IntroActivity;
import com.bralazo.mobilepop.component.main.activity.LoginActivity;
import com.bralazo.mobilepop.component.main.activity.MainActivity;
import com.bralazo.mobilepop.component.mycard.fragment.PresentBalanceMainFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Most callers reach the manager through getInstance(). The screen callbacks at the end also call
 * getInstance() rather than using this, so they act on the singleton even when invoked on another
 * instance.
 */
public class DeepLinkManager {

  public static String lastDeepLink;

  /**
   * Set by getInstance() on its first call. Constructing it builds the tree and reads the store,
   * so that first call does database work on the calling thread.
   */
  public static DeepLinkManager instance;

  /**
   * Wraps the root so buildLinkTree can swap in a whole new tree with one assignment. Nodes
   * fetched before a rebuild are detached from the tree that later lookups and persistTree use.
   */
  public class LinkTreeHolder {
    public LinkNode root;

  }

  /**
   * Its root stays null until the constructor's syncLinkTree call reaches the final assignment in
   * buildLinkTree.
   */
  public final LinkTreeHolder linkHolder = new LinkTreeHolder();

  /**
   * Null until setMenuLink is called; getMenuUrl returns null for every category while it is null.
   */
  public ResCheckAppStart.ResMenuLink menuLink = null;

  /**
   * Field initializers run before the constructor body, so the store already exists when the
   * constructor calls syncLinkTree and reads its rows.
   */
  public final DatabaseHelper store = new DatabaseHelper(POPApplication.getInstance());

  /**
   * Public, so a caller can create a second manager with its own tree. Each construction rebuilds
   * the tree and replays the stored rows.
   */
  public DeepLinkManager() {
    syncLinkTree();
  }

  /**
   * The first call constructs the manager; later calls return that same object.
   */
  public static DeepLinkManager getInstance() {
    if (instance == null) {
      instance = new DeepLinkManager();
    }
    return instance;
  }

  /**
   * Base callback that traverse hands nodes to, children before parents. A true return from visit
   * makes the enclosing traverse call return early, skipping the remaining siblings and that
   * parent's own visit.
   */
  public class LinkVisitor {

    // returning true stops the traversal
    public boolean visit(LinkNode node) {
      // Subclasses below override this; the base result comes from comparing a decoded number with
      // zero.
      return Integer.parseInt(StringDecoder.decode(216177227, 1011585923, new byte[]{}, -510005023, -671763723, false)) > 0;
    }
  }

  /**
   * Node of the link tree. FindNodeVisitor compares both url and title, so a node can be found
   * under either string. children is a plain ArrayList that addCount, decrementLink and
   * clearChildren change in place.
   */
  public class LinkNode {

    public String url;

    /**
     * Nodes built with the url-only constructors keep this decoded default. Because
     * FindNodeVisitor compares titles too, a lookup for this exact string can match any such node.
     */
    public String title = StringDecoder.decode(new byte[0], 1457610358, 206790386, -1759490819, -677476889, false);

    /**
     * SaveVisitor writes this counter to the store and syncLinkTree restores it. addCount and
     * incrementCount raise it; decrementLink and decrementCount lower it.
     */
    public int count = 0;

    /**
     * Screen code read by openDeepLink. Nodes that buildLinkTree never assigns a code (the root
     * and the hub nodes) keep 0, as do nodes created by addCount or findOrCreateNode.
     */
    public int code = 0;

    /**
     * Only constructors set this. addCount and findOrCreateNode pass the result of a decoded
     * comparison for the nodes they create.
     */
    public boolean needLogin = false;

    public boolean visited = false;

    public List<LinkNode> children = new ArrayList<>();

    /**
     * The four constructors differ only in which of title and needLogin they set; anything not
     * passed keeps its field default.
     */
    public LinkNode(final String url) {
      this.url = url;
    }

    public LinkNode(final String url, final String title) {
      this.url = url;
      this.title = title;
    }

    public LinkNode(final String url, final String title, final boolean needLogin) {
      this.url = url;
      this.title = title;
      this.needLogin = needLogin;
    }

    public LinkNode(final String url, final boolean needLogin) {
      this.url = url;
      this.needLogin = needLogin;
    }
  }

  // Builds the fixed tree of known links; each code identifies a target screen.
  private void buildLinkTree() {
    // Builds a fresh tree on every call and publishes it only by the final assignment to
    // linkHolder.root, so a throw part-way leaves the previous tree in place. Codes 14102, 13202,
    // 11001, 11004, 11005 and 15007 each sit on a parent and its child, and 12000 sits on three
    // nodes. Because the traversal is children-first, a lookup matching both a child and its
    // parent returns the child.
    try {
      // The root has only a decoded url, no title or code, and a full traversal visits it last.
      LinkNode root = new LinkNode(StringDecoder.decode(-967285511, -251086030, -1854879845, new byte[]{}, -173438516, false));

      // First branch: node14100 and hub14000 hang off the root. hub14000 groups five coded leaves,
      // and node14102 carries a child with the same code.
      LinkNode node14100 = new LinkNode(StringDecoder.decode(673444202, 1423780588, new byte[]{}, -1541181686, 875054391, false),
          StringDecoder.decode(-711293132, new byte[]{}, -452584305, 1880416287, false));
      node14100.code = 14100;
      // Its url is the constant that handleLinkArgs compares a link against before putting it into
      // the intent.
      LinkNode hub14000 = new LinkNode(StringDecoder.decode(new byte[]{}, 162528128, 1572160646, false));
      LinkNode node14102 = new LinkNode(StringDecoder.decode(-780907430, new byte[]{}, -1158761142, false),
          StringDecoder.decode(new byte[]{}, 723334680, 374164766, false));
      node14102.code = 14102;
      // Built from the same decoded constant that getMenuUrl compares in its 1460033948 case.
      LinkNode node14142 = new LinkNode(StringDecoder.decode(817686689, -777391176, new byte[]{}, 1984282110, -1103335603, false));
      node14142.code = 14142;
      // Built from the same decoded constant as getMenuUrl's 1118822918 case, which selects
      // menuShoppingGiftCard.
      LinkNode node14101 = new LinkNode(StringDecoder.decode(-145094722, new byte[]{}, -100215183, false));
      node14101.code = 14101;
      LinkNode node14141 = new LinkNode(StringDecoder.decode(-1228867913, 622517466, -296626035, new byte[]{}, -1881451042, false),
          StringDecoder.decode(712937989, new byte[]{}, 582824653, false));
      node14141.code = 14141;
      LinkNode node14402 = new LinkNode(StringDecoder.decode(13258121, new byte[]{}, 1291250205, 763066900, false));
      node14402.code = 14402;
      // Its url is the path that onTabSelected clears for code 14100.
      LinkNode node14102Child = new LinkNode(StringDecoder.decode(-214589019, 1125589172, -1760985102, new byte[]{}, false),
          StringDecoder.decode(new byte[]{}, 1224447931, 1918744612, false));
      node14102Child.code = 14102;

      // Each add call passes a one-slot argument array, with its length and slot chosen by
      // comparing decoded numbers, and ReflectiveCallDispatcher performs listAdd on the target
      // children list. Later adds pass literal one-element arrays.
      Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
      addArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = node14100;
      ReflectiveCallDispatcher.dispatchCall(root.children, ReflectiveCallDispatcher.listAdd, addArgs);
      addArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
      addArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = hub14000;
      ReflectiveCallDispatcher.dispatchCall(root.children, ReflectiveCallDispatcher.listAdd, addArgs);
      addArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
      addArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = node14102;
      ReflectiveCallDispatcher.dispatchCall(hub14000.children, ReflectiveCallDispatcher.listAdd, addArgs);
      addArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
      addArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = node14142;
      ReflectiveCallDispatcher.dispatchCall(hub14000.children, ReflectiveCallDispatcher.listAdd, addArgs);
      addArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
      addArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = node14101;
      ReflectiveCallDispatcher.dispatchCall(hub14000.children, ReflectiveCallDispatcher.listAdd, addArgs);
      // These two complete hub14000's five children. The insertion order here is the order in
      // which traverse visits them.
      ReflectiveCallDispatcher.dispatchCall(hub14000.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node14141 });
      ReflectiveCallDispatcher.dispatchCall(hub14000.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node14402 });
      ReflectiveCallDispatcher.dispatchCall(node14102.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node14102Child });

      // node13000's title is the same decoded constant that openDeepLink looks up when an in-app
      // link has an empty full and an empty name. Its children include the chain hub13000,
      // hub13200, node13202, node13202Child.
      LinkNode node13000 = new LinkNode(StringDecoder.decode(-298623025, 1919501808, new byte[]{}, -76399733, -2042824733, false),
          StringDecoder.decode(-629354688, 445593702, -382562375, new byte[]{}, 614397572, false));
      node13000.code = 13000;
      LinkNode node14401 = new LinkNode(StringDecoder.decode(-507513880, -2066022397, new byte[]{}, 723051285, 575322577, false));
      node14401.code = 14401;
      LinkNode node13016 = new LinkNode(StringDecoder.decode(195542900, new byte[]{}, 644113538, -1730298243, 2115675667, false));
      node13016.code = 13016;
      LinkNode hub13000 = new LinkNode(StringDecoder.decode(new byte[]{}, 1519610604, 1120506682, 242129725, -1889880540, false));
      LinkNode hub13200 = new LinkNode(StringDecoder.decode(-911983841, 1757219192, new byte[]{}, 333768730, 1781778702, false));
      LinkNode node13203 = new LinkNode(StringDecoder.decode(1091046472, new byte[]{}, 487096431, false));
      node13203.code = 13203;
      LinkNode node13202 = new LinkNode(StringDecoder.decode(865201772, 336771927, new byte[]{}, 1821618301, 815659220, false),
          StringDecoder.decode(-1205223547, new byte[]{}, 1118301822, 440154039, false));
      node13202.code = 13202;
      // Its url is the path that onTabSelected clears when code 13200 switches to the history tab.
      LinkNode node13202Child = new LinkNode(StringDecoder.decode(new byte[]{}, 1429710147, -37192878, false),
          StringDecoder.decode(1489802090, new byte[]{}, -1692696543, false));
      node13202Child.code = 13202;
      ReflectiveCallDispatcher.dispatchCall(root.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node13000 });
      ReflectiveCallDispatcher.dispatchCall(node13000.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node14401 });
      ReflectiveCallDispatcher.dispatchCall(node13000.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node13016 });
      ReflectiveCallDispatcher.dispatchCall(node13000.children, ReflectiveCallDispatcher.listAdd, new Object[]{ hub13000 });
      ReflectiveCallDispatcher.dispatchCall(hub13000.children, ReflectiveCallDispatcher.listAdd, new Object[]{ hub13200 });
      ReflectiveCallDispatcher.dispatchCall(hub13200.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node13203 });
      ReflectiveCallDispatcher.dispatchCall(hub13200.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node13202 });
      ReflectiveCallDispatcher.dispatchCall(node13202.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node13202Child });

      // hub11000 splits into node11001 and hub11004. Each coded node in this branch has one child
      // with its own code, and those child urls are the paths onTabSelected clears for the coupon
      // tabs.
      LinkNode hub11000 = new LinkNode(StringDecoder.decode(-315285019, -1745370338, 1838003108, -2065593736, new byte[]{}, false));
      LinkNode node11001 = new LinkNode(StringDecoder.decode(717258636, new byte[]{}, 1162343772, false));
      node11001.code = 11001;
      LinkNode node11001Child = new LinkNode(StringDecoder.decode(-634108631, new byte[]{}, 886077996, 602070070, false));
      node11001Child.code = 11001;
      LinkNode hub11004 = new LinkNode(StringDecoder.decode(1097073471, new byte[]{}, -371810201, false));
      LinkNode node11004 = new LinkNode(StringDecoder.decode(new byte[]{}, 216005659, 1555802720, 1271612469, false));
      node11004.code = 11004;
      LinkNode node11004Child = new LinkNode(StringDecoder.decode(903644551, new byte[]{}, -1855669861, 1354476294, -2132226528, false));
      node11004Child.code = 11004;
      LinkNode node11005 = new LinkNode(StringDecoder.decode(-1315054691, 2055546598, new byte[]{}, false));
      node11005.code = 11005;
      LinkNode node11005Child = new LinkNode(StringDecoder.decode(1303874307, 313212193, 1724259803, 67550990, new byte[]{}, false));
      node11005Child.code = 11005;
      ReflectiveCallDispatcher.dispatchCall(root.children, ReflectiveCallDispatcher.listAdd, new Object[]{ hub11000 });
      ReflectiveCallDispatcher.dispatchCall(hub11000.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node11001 });
      ReflectiveCallDispatcher.dispatchCall(node11001.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node11001Child });
      ReflectiveCallDispatcher.dispatchCall(hub11000.children, ReflectiveCallDispatcher.listAdd, new Object[]{ hub11004 });
      ReflectiveCallDispatcher.dispatchCall(hub11004.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node11004 });
      ReflectiveCallDispatcher.dispatchCall(node11004.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node11004Child });
      ReflectiveCallDispatcher.dispatchCall(hub11004.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node11005 });
      ReflectiveCallDispatcher.dispatchCall(node11005.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node11005Child });

      // Two root siblings share code 12000. Their urls are the two values handleLinkArgs accepts
      // for its cmsUrl branch, and node12000's title is a path that onCodeChanged and
      // onTabSelected clear.
      LinkNode node12000 = new LinkNode(StringDecoder.decode(-103721305, -1865571439, new byte[]{}, false),
          StringDecoder.decode(-334176011, new byte[]{}, 1086725475, -1061648072, -78189460, false));
      node12000.code = 12000;
      LinkNode node12000Second = new LinkNode(StringDecoder.decode(407883640, -327874643, new byte[]{}, -567891575, -919148017, false),
          StringDecoder.decode(2136238039, -1694923938, new byte[]{}, false));
      node12000Second.code = 12000;
      LinkNode node12000Child = new LinkNode(StringDecoder.decode(313213631, -1788588717, new byte[]{}, false),
          StringDecoder.decode(1706901578, new byte[]{}, -859150304, 524257107, 2079249438, false));
      node12000Child.code = 12000;
      ReflectiveCallDispatcher.dispatchCall(root.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node12000 });
      ReflectiveCallDispatcher.dispatchCall(root.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node12000Second });
      ReflectiveCallDispatcher.dispatchCall(node12000Second.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node12000Child });

      LinkNode node12001 = new LinkNode(StringDecoder.decode(1195563103, -1549759549, -166194174, new byte[]{}, false),
          StringDecoder.decode(new byte[]{}, -671078655, 1543372972, -339140487, false));
      node12001.code = 12001;
      ReflectiveCallDispatcher.dispatchCall(root.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node12001 });

      // node15007's child title is the path onCodeChanged clears when leaving code 15007.
      LinkNode node15000 = new LinkNode(StringDecoder.decode(2135004654, 1260124125, -983918338, new byte[]{}, -854836402, false),
          StringDecoder.decode(new byte[]{}, 503496903, -94782894, 1961463858, -1110384329, false));
      node15000.code = 15000;
      LinkNode node15008 = new LinkNode(StringDecoder.decode(new byte[]{}, 1619485143, -1345863461, false),
          StringDecoder.decode(-1441226516, new byte[]{}, -1418497506, 939884606, -1322724680, false));
      node15008.code = 15008;
      LinkNode node15007 = new LinkNode(StringDecoder.decode(-1517196098, 1847717388, 647977996, 245763910, new byte[]{}, false),
          StringDecoder.decode(new byte[]{}, -1254605260, -714581979, 923592223, 1844261430, false));
      node15007.code = 15007;
      LinkNode node15007Child = new LinkNode(StringDecoder.decode(148106833, 428689255, 1003011402, new byte[]{}, -517219983, false),
          StringDecoder.decode(942930955, 1138629526, new byte[]{}, -244217652, -447664090, false));
      node15007Child.code = 15007;
      ReflectiveCallDispatcher.dispatchCall(root.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node15000 });
      ReflectiveCallDispatcher.dispatchCall(node15000.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node15008 });
      ReflectiveCallDispatcher.dispatchCall(node15000.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node15007 });
      ReflectiveCallDispatcher.dispatchCall(node15007.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node15007Child });

      // node13401's url, and node13402's url below, reuse the decoded constants that canAccess
      // tests first for logged-in users.
      LinkNode node13401 = new LinkNode(StringDecoder.decode(new byte[]{}, 1937353976, -190004266, false));
      node13401.code = 13401;
      LinkNode node13403 = new LinkNode(StringDecoder.decode(1857975848, 2123123083, -1683053251, -105956304, new byte[]{}, false));
      node13403.code = 13403;
      ReflectiveCallDispatcher.dispatchCall(root.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node13401 });
      ReflectiveCallDispatcher.dispatchCall(node13401.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node13403 });

      LinkNode node13402 = new LinkNode(StringDecoder.decode(new byte[]{}, 903381048, -2059788729, 235780979, false));
      node13402.code = 13402;
      ReflectiveCallDispatcher.dispatchCall(root.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node13402 });

      // url and title are decoded from identical arguments, so a lookup by either field matches
      // the same string.
      LinkNode node14003 = new LinkNode(StringDecoder.decode(-1751340397, new byte[]{}, 1135534102, -935272185, false),
          StringDecoder.decode(-1751340397, new byte[]{}, 1135534102, -935272185, false));
      node14003.code = 14003;
      ReflectiveCallDispatcher.dispatchCall(root.children, ReflectiveCallDispatcher.listAdd, new Object[]{ node14003 });

      // Only from this point do lookups see the new tree. Every count is zero until syncLinkTree
      // or a count method sets it.
      this.linkHolder.root = root;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // depth-first: children first, then the node itself
  private boolean traverse(LinkNode node, LinkVisitor visitor) {
    // Recursion depth equals tree depth. The iterator runs over the live children list, so a
    // visitor must not add or remove children of nodes still being iterated, or ArrayList's
    // iterator throws ConcurrentModificationException.
    try {
      Iterator iterator = (Iterator) ReflectiveCallDispatcher.dispatchCall(node.children, ReflectiveCallDispatcher.iterator,
          new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0]);
      while ((Boolean) ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.hasNext,
          new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0])) {
        LinkNode child = (LinkNode) ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.next,
            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0]);
        // A true result from a child's subtree stops this level at once, skipping the remaining
        // siblings and this node's own visit. The value returned then comes from a decoded
        // comparison.
        if (traverse(child, visitor)) {
          return Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0;
        }
      }
      // Reached only after every child subtree returned false, which gives the children-first
      // order that findNode relies on.
      return visitor.visit(node);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Dispatches on currentDeepLink. The decoded external type opens full in another app, "INAPP"
   * resolves full against the tree, and "APPLINK" opens another package. Any other value returns
   * false without starting anything. The external and app-link branches return true even when no
   * activity handled the intent.
   */
  public static boolean openDeepLink(final Context context, final String currentDeepLink,
      final String full, final String name, final String skuCode) {
    try {
      String linkKey = full;
      Intent mainIntent;
      // checkApplication() decides the entry screen, the same choice handleLinkArgs makes. The
      // prepared mainIntent is started only on the in-app branch.
      if (POPApplication.getInstance().checkApplication()) {
        mainIntent = new Intent(context, MainActivity.class);
      } else {
        mainIntent = new Intent(context, IntroActivity.class);
      }
      // This boolean extra is set before branching, so it is on mainIntent whichever way the
      // in-app path starts it.
      String extraKey = StringDecoder.decode(-989923062, 1301212028, new byte[]{}, -1652715996, false);
      boolean extraValue = Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0;
      Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decode(-319134572, 1055548414, 1770197528, new byte[]{}, false)) > 1 ? 2 : 1];
      extraArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = extraKey;
      extraArgs[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0] = extraValue;
      LibraryCallDispatcher.dispatchLibraryCall(mainIntent, LibraryCallDispatcher.putBooleanExtra, extraArgs);
      // flags is one of two literal values chosen by comparing a decoded number, and it is passed
      // to the intent through MethodDispatcher.setFlags.
      int flags = Integer.parseInt(StringDecoder.decode(new byte[]{}, 891166574, 322087857, false)) > 268435455 ? 268435456 : 268435455;
      Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
      flagArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = flags;
      MethodDispatcher.invokeDispatch(mainIntent, MethodDispatcher.setFlags, flagArgs);

      // external link: open the url directly
      String externalType = StringDecoder.decode(-161374143, new byte[]{}, 1925332347, 1180800168, false);
      // The external branch needs a non-null, non-empty full. The null check runs before the
      // emptiness call, so that call never receives null.
      Object[] typeArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
      typeArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = externalType;
      if ((Boolean) ReflectiveCallDispatcher.dispatchCall(currentDeepLink, ReflectiveCallDispatcher.stringEquals, typeArgs)
          && full != null
          && !(Boolean) ReflectiveCallDispatcher.dispatchCall(full, ReflectiveCallDispatcher.stringIsEmpty,
              new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0])) {
        try {
          // The action is a decoded constant shared with the app-link branch and with
          // openInBrowser.
          context.startActivity(new Intent(
              StringDecoder.decode(1574222712, 1285629007, -1712955586, new byte[]{}, false)
              , Uri.parse(full)));
          return true;
        } catch (ActivityNotFoundException ex) {
          if (ServiceUrls.flavor.isDebug) {
            OneButtonDialog dialog = new OneButtonDialog(context, null);
            StringBuilder builder = new StringBuilder();
            dialog.setMessage((String) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall(
                (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder, ReflectiveCallDispatcher.append, new Object[]{ "ActivityNotFound: " }),
                ReflectiveCallDispatcher.append, new Object[]{ full }), ReflectiveCallDispatcher.builderToString, new Object[0]));
            dialog.show();
          }
          return true;
        }
      }

      // internal link: resolve it in the link tree
      if ((Boolean) ReflectiveCallDispatcher.dispatchCall(currentDeepLink, ReflectiveCallDispatcher.stringEquals, new Object[]{ "INAPP" })) {
        if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.isEmptyText, new Object[]{ full })
            && getInstance().canAccess(full, full)) {
          launchDeepLink(context, mainIntent, full, name, skuCode);
          return true;
        }
        // Reached when full was empty or canAccess refused it. Example: with full and name both
        // empty, linkKey becomes node13000's title, findNode returns that node or an earlier
        // match, and the code sent is 13000.
        if ((Boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.isEmptyText, new Object[]{ full })) {
          linkKey = StringDecoder.decode(-629354688, 445593702, -382562375, new byte[]{}, 614397572, false);
        }
        // A non-empty name appends the separator constant shared with syncLinkTree to the key.
        // name itself goes out only as the inAppMsgSeq extra.
        if (name != null && !(Boolean) ReflectiveCallDispatcher.dispatchCall(name, ReflectiveCallDispatcher.stringIsEmpty, new Object[0])) {
          StringBuilder builder = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(), ReflectiveCallDispatcher.append,
              new Object[]{ linkKey });
          Object[] separatorArgs = { StringDecoder.decode(-55973404, new byte[]{}, -576514770, -751585002, false) };
          linkKey = (String) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder,
              ReflectiveCallDispatcher.append, separatorArgs), ReflectiveCallDispatcher.builderToString, new Object[0]);
        }

        // A node that is found but refused by canOpenNode ends with false and nothing started. A
        // key that matches no node still proceeds.
        LinkNode link = getInstance().findNode(linkKey);
        if (link != null && !getInstance().canOpenNode(link)) {
          return false;
        }
        // Keys that match no node default to 13000. A matched hub, or a node added at runtime,
        // carries code 0, and that 0 is sent as it is.
        final int linkCode = link != null ? link.code : 13000;
        Object[] codeArgs = new Object[2];
        codeArgs[0] = StringDecoder.decode(-1117152222, -1312947139, -704024414, new byte[]{}, 1227800274, false);
        codeArgs[1] = linkCode;
        MethodDispatcher.invokeDispatch(mainIntent, MethodDispatcher.putIntExtra, codeArgs);
        // name and skuCode go out here under inAppMsgSeq and landingUrl, whereas launchDeepLink
        // bundles them under decoded keys.
        MethodDispatcher.invokeDispatch(mainIntent, MethodDispatcher.putExtra, new Object[]{ "inAppMsgSeq", name });
        MethodDispatcher.invokeDispatch(mainIntent, MethodDispatcher.putExtra, new Object[]{ "landingUrl", skuCode });
        LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.startActivity, new Object[]{ mainIntent });
        return true;
      }

      // link of another application: open it if installed, else its store page
      if ((Boolean) ReflectiveCallDispatcher.dispatchCall(currentDeepLink, ReflectiveCallDispatcher.stringEquals, new Object[]{ "APPLINK" })) {
        // name is used as a package name here. When it is empty or the package is absent,
        // openInBrowser receives name and skuCode instead.
        if (isPackageInstalled(context, name)) {
          try {
            context.startActivity(new Intent(
                StringDecoder.decode(1574222712, 1285629007, -1712955586, new byte[]{}, false)
                , Uri.parse(full)));
            return true;
          } catch (ActivityNotFoundException ex) {
            if (ServiceUrls.flavor.isDebug) {
              OneButtonDialog dialog = new OneButtonDialog(context, null);
              StringBuilder builder = new StringBuilder();
              dialog.setMessage((String) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall(
                  (StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder, ReflectiveCallDispatcher.append, new Object[]{ "ActivityNotFound: " }),
                  ReflectiveCallDispatcher.append, new Object[]{ full }), ReflectiveCallDispatcher.builderToString, new Object[0]));
              dialog.show();
            }
            return true;
          }
        }
        // Reached only when isPackageInstalled returned false.
        openInBrowser(context, name, skuCode);
        return true;
      }

      // Link types that none of the branches recognise fall through to here.
      return false;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * A link type that needs login, for a user not in LOGIN_STATUS, gets a dialog instead of
   * navigation, and the passed intent is never started. Otherwise the type's link url and an
   * optional bundle are put on the intent and it is started.
   */
  private static void launchDeepLink(Context context, Intent intent, String full, String linkName, String skuCode){
    // findDeepLinkType never returns null: a link that matches no entry becomes MYCARD and so
    // follows MYCARD's login rule.
    DeepLinkType deepLinkType = findDeepLinkType(full);
    // The status comes from POPApplication here, while canAccess reads it from UserSettings; the
    // two sources are consulted independently.
    POPApplication.USER_STATUS userStatus = POPApplication.getInstance().getCurrentUserStatus();
    boolean needLogIn = deepLinkType.getNeedLogIn();
    boolean cancelable = false;
    if (needLogIn && userStatus != POPApplication.USER_STATUS.LOGIN_STATUS){
      // Pressing the dialog button starts LoginActivity. Its flags are one of two literal values
      // chosen by a decoded comparison and are applied through addFlags.
      OneButtonDialog dialog = new OneButtonDialog(context, (d, which) -> {
        try {
          Intent loginIntent = new Intent(context, LoginActivity.class);
          int flags = Integer.parseInt(StringDecoder.decode(1279785709, 1580051749, new byte[]{}, -734011080, false)) <= 268468225
              ? 268468224 : 268468225;
          Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
          flagArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = flags;
          Intent flaggedIntent = (Intent) ReflectiveCallDispatcher.dispatchCall(loginIntent, ReflectiveCallDispatcher.addFlags, flagArgs);
          Object[] startArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
          startArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = flaggedIntent;
          LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.startActivity, startArgs);
        } catch (Throwable e) {
          throw rethrow(e);
        }});
      // The message resource depends on the status. cancelable is either true or the local false,
      // depending on a decoded comparison.
      dialog.setMessageRes(userStatus.getMessageRes());
      dialog.setCancelable(Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1
          ? true : cancelable);
      dialog.show();
      return;
    }
    // Same extra key that handleLinkArgs uses for a validated link, so both entry paths put the
    // target url under one key.
    intent.putExtra(StringDecoder.decode(-1086541693, 188371204, new byte[]{}, false), deepLinkType.getLinkUrl());
    // The bundle is added when either value is non-empty, so the other may be stored as null or
    // empty.
    if (!TextUtils.isEmpty(linkName) || !TextUtils.isEmpty(skuCode)) {
      Bundle bundle = new Bundle();
      bundle.putString(StringDecoder.decode(1519562614, 1665122905, new byte[]{}, -1577935573, false), linkName);
      bundle.putString(StringDecoder.decode(new byte[]{}, -1926162587, 1977752622, -786479123, 474446060, false), skuCode);
      intent.putExtra(StringDecoder.decode(212721789, new byte[]{}, -1366452106, false), bundle);
    }
    context.startActivity(intent);
  }

  /**
   * Scans DeepLinkType.getEntries() in iteration order and returns the first entry whose
   * getLinkUrl() equals full exactly. No prefix or case-insensitive match is tried, and MYCARD is
   * returned when nothing matches.
   */
  private static DeepLinkType findDeepLinkType(String full) {
    try {
      DeepLinkType fallback = DeepLinkType.MYCARD;
      Iterator iterator = (Iterator) ApiCallDispatcher.dispatch(DeepLinkType.getEntries(), ApiCallDispatcher.iterator,
          new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0]);
      while ((Boolean) ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.hasNext,
          new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0])) {
        DeepLinkType type = (DeepLinkType) ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.next,
            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0]);
        String linkUrl = type.getLinkUrl();
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = full;
        if ((Boolean) ReflectiveCallDispatcher.dispatchCall(linkUrl, ReflectiveCallDispatcher.stringEquals, args)) {
          return type;
        }
      }
      return fallback;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Asks the PackageManager for the package. NameNotFoundException is the not-installed case and
   * is caught here; other exceptions leave through rethrow. An empty name returns early without a
   * query.
   */
  private static boolean isPackageInstalled(Context context, String packageName) {
    try {
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = packageName;
      if ((Boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.isEmptyText, args)) {
        return Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1;
      }
      int installed;
      try {
        // The flags argument is 1 or 0 from a decoded comparison. Only the absence of an exception
        // matters; the returned package info is not read.
        context.getPackageManager()
            .getPackageInfo(packageName,
                Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0);
        installed = Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false));
      } catch (PackageManager.NameNotFoundException ex) {
        return Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1;
      }
      // installed holds a decoded number that is set only after getPackageInfo succeeded.
      return installed > 0;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Makes two attempts: first the decoded action on a decoded prefix plus name, and only if no
   * activity handles that, the same action on skucode parsed as a uri. A failure of the second
   * start is not caught by the inner handler and leaves through the outer rethrow.
   */
  private static void openInBrowser(Context context, String name, String skucode) {
    try {
      try {
        String action = StringDecoder.decode(1574222712, 1285629007, -1712955586, new byte[]{}, false);
        // name is concatenated as it is, so a null name puts the text null into the uri by Java
        // string concatenation.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 1357828529, 834020364, false) + name);
        context.startActivity(new Intent(action, uri));
      } catch (ActivityNotFoundException ex) {
        String action = StringDecoder.decode(1574222712, 1285629007, -1712955586, new byte[]{}, false);
        Object[] uriArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
        uriArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = skucode;
        Uri uri = (Uri) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.uriParse, uriArgs);
        Intent i = new Intent(action, uri);
        Object[] startArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
        startArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = i;
        LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.startActivity, startArgs);
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * linkRoot comes from args at slot 1 or 0, chosen by a decoded comparison. The non-prefix path
   * also reads args[1] and, in both of its sub-branches, args[2], so it needs at least three
   * elements or throws ArrayIndexOutOfBoundsException. A null linkRoot returns without starting
   * anything.
   */
  private static void handleLinkArgs(Context context, final String[] args)
      throws Exception {
    try {
      final String linkRoot = args[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0];
      Intent mainIntent;
      if (POPApplication.getInstance().checkApplication()) {
        mainIntent = new Intent(context, MainActivity.class);
      } else {
        mainIntent = new Intent(context, IntroActivity.class);
      }
      // One of two literal flag values, chosen by a decoded comparison, applied through
      // MethodDispatcher.setFlags.
      int flags = Integer.parseInt(StringDecoder.decode(new byte[]{}, 891166574, 322087857, false)) > 268435457 ? 268435457 : 268435456;
      Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
      flagArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = flags;
      MethodDispatcher.invokeDispatch(mainIntent, MethodDispatcher.setFlags, flagArgs);

      if (linkRoot != null) {
        String prefix = StringDecoder.decode(-1865555521, -478566393, new byte[]{}, -558839850, -1814529866, false);
        Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
        prefixArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = prefix;
        // Links with the decoded prefix have the decoded target replaced by the decoded
        // replacement. When the result matches the expected constant, an int extra of 10 is added.
        // The activity starts in either case.
        if ((Boolean) ReflectiveCallDispatcher.dispatchCall(linkRoot, ReflectiveCallDispatcher.stringStartsWith, prefixArgs)) {
          String target = StringDecoder.decode(837960245, new byte[]{}, 1385444765, -546265023, -570696574, false);
          String replacement = StringDecoder.decode(-1456323993, new byte[0], 88296696, false);
          Object[] replaceArgs = new Object[Integer.parseInt(StringDecoder.decode(-319134572, 1055548414, 1770197528, new byte[]{}, false)) > 1 ? 2 : 1];
          replaceArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = target;
          replaceArgs[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0] = replacement;
          String userKey = (String) LibraryCallDispatcher.dispatchLibraryCall(linkRoot, LibraryCallDispatcher.stringReplace, replaceArgs);
          String expected = StringDecoder.decode(-868347383, 1982459128, -1856279783, 1809636357, new byte[]{}, false);
          Object[] matchArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
          matchArgs[0] = expected;
          if ((Boolean) ReflectiveCallDispatcher.dispatchCall(userKey, ReflectiveCallDispatcher.stringContentEquals, matchArgs)) {
            Object[] extraArgs = new Object[2];
            extraArgs[0] = StringDecoder.decode(-2001850337, new byte[]{}, 2001520289, 495978546, false);
            extraArgs[1] = 10;
            MethodDispatcher.invokeDispatch(mainIntent, MethodDispatcher.putIntExtra, extraArgs);
          }
        } else {
          // configInt116 is called on the second part with two decoded arguments, and its result
          // is the value that gets validated.
          String secondPart = args[1];
          String validLink = (String) LibraryCallDispatcher.dispatchLibraryCall(secondPart, LibraryCallDispatcher.configInt116,
              new Object[]{ StringDecoder.decode(new byte[]{}, 948911050, 1800481676, 468066673, 1907013929, false),
                  StringDecoder.decode(-1456323993, new byte[0], 88296696, false) });
          // When validLink matches either 12000 node url, that url goes out as the link extra and
          // configInt116 applied to args[2] becomes a second extra.
          if ((Boolean) ReflectiveCallDispatcher.dispatchCall(validLink, ReflectiveCallDispatcher.stringEquals, new Object[]{ StringDecoder.decode(-103721305, -1865571439, new byte[]{}, false) })
              || (Boolean) ReflectiveCallDispatcher.dispatchCall(validLink, ReflectiveCallDispatcher.stringEquals, new Object[]{ StringDecoder.decode(407883640, -327874643, new byte[]{}, -567891575, -919148017, false) })) {
            MethodDispatcher.invokeDispatch(mainIntent, MethodDispatcher.putExtra, new Object[]{ StringDecoder.decode(-1086541693, 188371204, new byte[]{}, false), validLink });
            String basePath = args[2];
            String cmsUrl = (String) LibraryCallDispatcher.dispatchLibraryCall(basePath, LibraryCallDispatcher.configInt116,
                new Object[]{ StringDecoder.decode(new byte[]{}, -692188911, -1008450609, -1467835852, false),
                    StringDecoder.decode(-1456323993, new byte[0], 88296696, false) });
            Object[] extraArgs = new Object[2];
            extraArgs[0] = StringDecoder.decode(new byte[]{}, 478405799, -628476318, false);
            extraArgs[1] = cmsUrl;
            MethodDispatcher.invokeDispatch(mainIntent, MethodDispatcher.putExtra, extraArgs);
          } else {
            // Otherwise an empty args[2] skips straight to the boolean extra. A non-empty one
            // returns early, leaving the activity unstarted, when validLink is empty, and adds the
            // link extra only when validLink equals hub14000's url.
            Object[] basePathArgs = new Object[1];
            String basePath = (String) (basePathArgs[0] = args[2]);
            if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.isEmptyText, basePathArgs)) {
              LibraryCallDispatcher.dispatchLibraryCall(basePath, LibraryCallDispatcher.configInt116,
                  new Object[]{ StringDecoder.decode(new byte[]{}, -166521874, -558465101, 1327754880, false),
                      StringDecoder.decode(-1456323993, new byte[0], 88296696, false) });
              if ((Boolean) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.isEmptyText, new Object[]{ validLink })) {
                return;
              }
              if ((Boolean) ReflectiveCallDispatcher.dispatchCall(validLink, ReflectiveCallDispatcher.stringContentEquals, new Object[]{ StringDecoder.decode(new byte[]{}, 162528128, 1572160646, false) })) {
                MethodDispatcher.invokeDispatch(mainIntent, MethodDispatcher.putExtra, new Object[]{ StringDecoder.decode(-1086541693, 188371204, new byte[]{}, false), validLink });
              }
            }
          }
          // Both non-prefix sub-branches set this boolean extra to true before starting, unless
          // the early return above fired.
          Object[] flagExtraArgs = new Object[2];
          flagExtraArgs[0] = StringDecoder.decode(671922003, new byte[]{}, 2130275392, false);
          flagExtraArgs[1] = true;
          LibraryCallDispatcher.dispatchLibraryCall(mainIntent, LibraryCallDispatcher.putBooleanExtra, flagExtraArgs);
        }
        LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.startActivity, new Object[]{ mainIntent });
        return;
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // rebuilds the tree and restores the stored counts, adding stored links missing from it
  public void syncLinkTree() {
    // Rows are read only after buildLinkTree, so restored counts land on the fresh tree. A row
    // matching an existing node by url or title just copies its count. Other rows are split at the
    // last separator and re-attached under the node named by the part before it. A row that cannot
    // be placed is skipped here and disappears from the store at the next persistTree, which
    // clears and rewrites everything.
    try {
      buildLinkTree();

      Iterator iterator = (Iterator) ReflectiveCallDispatcher.dispatchCall(this.store.getItems(), ReflectiveCallDispatcher.iterator,
          new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0]);
      while ((Boolean) ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.hasNext,
          new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0])) {
        DatabaseHelper.ItemRow item = (DatabaseHelper.ItemRow) ReflectiveCallDispatcher.dispatchCall(iterator, ReflectiveCallDispatcher.next,
            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0]);
        LinkNode node = findNode(item.text);
        if (node == null) {
          String separator = StringDecoder.decode(-55973404, new byte[]{}, -576514770, -751585002, false);
          Object[] separatorArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
          separatorArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = separator;
          // Example: if the separator is found at index 5, num is 5, the parent path call gets
          // start and offset plus 5, num then becomes 6, and dispatchCode13 receives 6 for the
          // child part.
          int num = (Integer) ApiCallDispatcher.dispatch(item.text, ApiCallDispatcher.lastIndexOf, separatorArgs);
          int notFound = -2;
          // notFound starts at -2 and becomes -1 when the decoded constant exceeds -2. A search
          // result equal to it means the row has no separator.
          if (Integer.parseInt(StringDecoder.decode(1782931842, -1566527692, 863153082, new byte[]{}, false)) > -2) {
            notFound = -1;
          }
          // Rows with no separator are skipped, as are rows whose separator sits at or beyond the
          // bound computed by configInt100 on the text.
          if (num == notFound
              || num >= ((Integer) LibraryCallDispatcher.dispatchLibraryCall(item.text, LibraryCallDispatcher.configInt100,
                  new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0]))
                  - (Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0)) {
            continue;
          }
          int start = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0;
          int offset = Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0;
          String parentPathUrl = (String) MethodDispatcher.invokeDispatch(item.text, MethodDispatcher.dispatchCode112,
              new Object[]{ start, offset + num });
          num++;
          // findOrCreateNode joins the parent path and child part into the new url, sets the
          // stored count, and returns null when the parent path is not in the tree.
          node = findOrCreateNode(parentPathUrl,
              (String) MethodDispatcher.invokeDispatch(item.text, MethodDispatcher.dispatchCode13, new Object[]{ num }),
              item.count);

          if (node == null) {
            continue;
          }
        }

        // For nodes just created this repeats the count that findOrCreateNode already set; for
        // matched nodes it is the only restore step.
        node.count = item.count;
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Writes each visited node's url and count as a store row via insertItem, children before
   * parents. Whether the walk continues after a node depends on the decoded comparison it returns.
   */
  public class SaveVisitor extends LinkVisitor {

    public SaveVisitor() {
      super();
    }

    @Override
    public boolean visit(LinkNode node) {
      DeepLinkManager.this.store.insertItem(node.url, node.count);
      return Integer.parseInt(StringDecoder.decode(211635323, new byte[]{}, -1036458748, 461069597, false)) > 1;
    }
  }

  /**
   * Sets the node's count to 1 or 0 from a decoded comparison and deletes the node's row by url,
   * changing memory and store in one step without going through persistTree.
   */
  public class ResetVisitor extends LinkVisitor {

    public ResetVisitor() {
      super();
    }

    @Override
    public boolean visit(LinkNode node) {
      node.count = Integer.parseInt(StringDecoder.decode(-90423919, new byte[]{}, 2066891910, 322001017, -408521206, false)) > 1 ? 1 : 0;
      DeepLinkManager.this.store.deleteItem(node.url);
      return Integer.parseInt(StringDecoder.decode(-90423919, new byte[]{}, 2066891910, 322001017, -408521206, false)) > 1;
    }
  }

  /**
   * Matches a node when its url, or failing that its title, has the same content as name. result
   * holds the last matched node, and findNode reads it only when the traversal returned true.
   */
  public class FindNodeVisitor extends LinkVisitor {

    public LinkNode result;

    public String name;

    public FindNodeVisitor(final String name) {
      super();
      this.name = name;
    }

    @Override
    public boolean visit(LinkNode node) {
      try {
        Object[] urlArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -891295448, 361751720, false)) > 0 ? 1 : 0];
        urlArgs[Integer.parseInt(StringDecoder.decode(1235040741, new byte[]{}, -1972066069, -2072072860, -2295951, false)) > 1 ? 1 : 0] = name;
        // A url match skips the title test; a node whose url differs falls back to a comparison on
        // its title.
        if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(node.url, ReflectiveCallDispatcher.stringContentEquals, urlArgs)) {
          Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -891295448, 361751720, false)) > 0 ? 1 : 0];
          titleArgs[Integer.parseInt(StringDecoder.decode(1235040741, new byte[]{}, -1972066069, -2072072860, -2295951, false)) > 1 ? 1 : 0] = name;
          if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(node.title, ReflectiveCallDispatcher.stringContentEquals, titleArgs)) {
            return Integer.parseInt(StringDecoder.decode(1235040741, new byte[]{}, -1972066069, -2072072860, -2295951, false)) > 1;
          }
        }
        // Stored before returning, so findNode can read the node that ended the traversal.
        this.result = node;
        return Integer.parseInt(StringDecoder.decode(new byte[]{}, -891295448, 361751720, false)) > 0;
      } catch (Throwable e) {
        throw rethrow(e);
      }
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, propagates unwrapped.
     * The RuntimeException return type lets callers write throw rethrow(e), so the compiler treats
     * the branch as ending.
     */
    private <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
      throw (T) e;
    }
  }


  /**
   * Visits with no side effect; only its decoded comparison decides whether the walk stops.
   */
  public class SkipVisitor extends LinkVisitor {

    public SkipVisitor() {
      super();
    }

    @Override
    public boolean visit(LinkNode node) {
      return Integer.parseInt(StringDecoder.decode(1099501303, 563144529, new byte[]{}, false)) > 1;
    }
  }

  /**
   * Like SkipVisitor, it has no side effect, and its own decoded comparison decides whether the
   * walk stops.
   */
  public class NoopVisitor extends LinkVisitor {

    public NoopVisitor() {
      super();
    }

    @Override
    public boolean visit(LinkNode node) {
      return Integer.parseInt(StringDecoder.decode(-1492998157, new byte[]{}, 306794224, 44936793, false)) > 1;
    }
  }

  /**
   * Always starts from the current root, so a visitor sees the tree published by the latest
   * buildLinkTree.
   */
  public boolean visit(LinkVisitor visitor) {
    return traverse(this.linkHolder.root, visitor);
  }

  /**
   * clearAll runs first so that rows of nodes no longer in the tree are gone after the rewrite.
   * Every count and child change calls this, so each change rewrites the whole store.
   */
  public void persistTree() {
    this.store.clearAll();
    visit(new SaveVisitor());
  }

  /**
   * Saves one subtree without clearing first, so rows of nodes already removed from that subtree
   * stay in the store.
   */
  public void persistNode(LinkNode root) {
    traverse(root, new SaveVisitor());
  }

  public LinkNode getRoot() {
    return this.linkHolder.root;
  }

  /**
   * The first match in children-first order wins: with duplicate urls or titles, a child shadows
   * its parent and an earlier-visited subtree shadows later ones. Returns null when no node
   * matches.
   */
  public LinkNode findNode(final String condition) {
    FindNodeVisitor find = new FindNodeVisitor(condition);

    if (visit(find)) {
      return find.result;
    }
    return null;
  }


  public void reload() {
    rebuild();
  }

  /**
   * Rebuilds the fixed tree with every count at zero and then persists it, which erases all stored
   * counts and every child added at runtime. syncLinkTree is the path that keeps them.
   */
  public void rebuild() {
    buildLinkTree();
    persistTree();
  }

  /**
   * Walks the whole current tree with NoopVisitor; nodes and store are left unchanged.
   */
  public void visitNoop() {
    visit(new NoopVisitor());
  }

  /**
   * The child url is path and link joined with nothing between them. The lookup for it searches
   * the whole tree by url or title, not just parent's children, so a matching node elsewhere is
   * the one updated. A new child starts at count 0 before the step is added. Returns silently when
   * path matches nothing.
   */
  public void addCount(final String path, final String link) {
    try {
      LinkNode parent = findNode(path);
      if (parent == null) {
        return;
      }
      Object[] pathArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
      pathArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = path;
      StringBuilder builder = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(), ReflectiveCallDispatcher.append, pathArgs);
      Object[] linkArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
      linkArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = link;
      String childUrl = (String) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder,
          ReflectiveCallDispatcher.append, linkArgs), ReflectiveCallDispatcher.builderToString,
          new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0]);
      LinkNode child = findNode(childUrl);
      if (child == null) {
        child = new LinkNode(childUrl, Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0);
        Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
        addArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = child;
        ReflectiveCallDispatcher.dispatchCall(parent.children, ReflectiveCallDispatcher.listAdd, addArgs);
      }
      // Adds 1 or 0, chosen by a decoded comparison, and then rewrites the store.
      child.count += Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0;

      persistTree();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Uses the same lookup and creation as addCount, but overwrites count with the given value and
   * does not persist. Returns the node, or null when the parent path matches nothing; syncLinkTree
   * relies on that null to skip a row.
   */
  public LinkNode findOrCreateNode(final String path, final String link, final int count) {
    try {
      LinkNode parent = findNode(path);
      if (parent == null) {
        return null;
      }
      Object[] pathArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
      pathArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = path;
      StringBuilder builder = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(), ReflectiveCallDispatcher.append, pathArgs);
      Object[] linkArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
      linkArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = link;
      String childUrl = (String) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder,
          ReflectiveCallDispatcher.append, linkArgs), ReflectiveCallDispatcher.builderToString,
          new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0]);
      LinkNode child = findNode(childUrl);
      if (child == null) {
        child = new LinkNode(childUrl, Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0);
        Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
        addArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = child;
        ReflectiveCallDispatcher.dispatchCall(parent.children, ReflectiveCallDispatcher.listAdd, addArgs);
      }
      child.count = count;
      return child;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Lowers the count of the node at path plus link and detaches it from parent's children once the
   * count is zero or below, then persists. When either lookup fails, nothing changes and nothing
   * is persisted.
   */
  public void decrementLink(final String path, final String link) {
    try {
      LinkNode parent = findNode(path);
      if (parent != null) {
        Object[] pathArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
        pathArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = path;
        StringBuilder builder = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(), ReflectiveCallDispatcher.append, pathArgs);
        Object[] linkArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
        linkArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = link;
        LinkNode child = findNode((String) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder,
            ReflectiveCallDispatcher.append, linkArgs), ReflectiveCallDispatcher.builderToString,
            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0]));
        if (child != null) {
          child.count -= Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0;
          if (child.count <= 0) {
            Object[] removeArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
            removeArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = child;
            // Removing the node also drops its whole subtree from the tree and, at the persistTree
            // below, from the store.
            MethodDispatcher.invokeDispatch(parent.children, MethodDispatcher.listRemove, removeArgs);
          }
          persistTree();
          return;
        }
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Drops every child of the node at path, built-in ones included, then persists. Built-in
   * children come back only when buildLinkTree runs again.
   */
  public void clearChildren(String path) {
    try {
      LinkNode parent = findNode(path);
      if (parent == null) {
        return;
      }
      ApiCallDispatcher.dispatch(parent.children, ApiCallDispatcher.clear,
          new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0]);
      persistTree();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Adds a step of 1 or 0 to the node itself, not to a child; an unknown path does nothing.
   */
  public void incrementCount(final String path) {
    LinkNode node = findNode(path);
    if (node == null) {
      return;
    }
    node.count += Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0;
    persistTree();
  }

  /**
   * No lower bound and no removal apply here, so count can go below zero; decrementLink is the
   * variant that removes a node at zero.
   */
  public void decrementCount(final String path) {
    LinkNode node = findNode(path);
    if (node == null) {
      return;
    }
    node.count -= Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0;
    persistTree();
  }

  /**
   * Writes a 1-or-0 value from a decoded comparison into count and persists; the visited field is
   * left as it is.
   */
  public void setVisited(final String path) {
    LinkNode node = findNode(path);
    if (node == null) {
      return;
    }
    node.count = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0;
    persistTree();
  }

  /**
   * Uses the node's own url and title, whereas openDeepLink's first in-app check passes the raw
   * link as both.
   */
  public boolean canOpenNode(LinkNode link) {
    return canAccess(link.url, link.title);
  }

  /**
   * Checks run in a fixed order: refusals for logged-in users, then an allow-list for logged-out
   * users, then a blanket allow for logged-in users, then a wider list for non-members and guests,
   * and finally a shared list for everyone else.
   */
  public boolean canAccess(final String url, final String title) {
    try {
      // A null title is replaced by a decoded constant, so the later title tests always receive a
      // string.
      String safeTitle = title == null ? StringDecoder.decode(-1456323993, new byte[0], 88296696, false) : title;

      POPApplication.USER_STATUS userStatus = UserSettings.getInstance(POPApplication.getInstance())
          .getUserStatus();

      // For logged-in users, either of two matches ends the method early with a decoded comparison
      // result: passing the configInt173 test with node13401's url constant, or equality with
      // node13402's url constant, on url or title. Anything else for them reaches the
      // unconditional true below.
      if (userStatus == POPApplication.USER_STATUS.LOGIN_STATUS) {
        String loginBlockedKey = StringDecoder.decode(new byte[]{}, 1937353976, -190004266, false);
        Object[] urlArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
        urlArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = loginBlockedKey;
        if ((Boolean) LibraryCallDispatcher.dispatchLibraryCall(url, LibraryCallDispatcher.configInt173, urlArgs)) {
          return Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1;
        }
        String loginBlockedTitle = StringDecoder.decode(new byte[]{}, 1937353976, -190004266, false);
        Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
        titleArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = loginBlockedTitle;
        if ((Boolean) LibraryCallDispatcher.dispatchLibraryCall(safeTitle, LibraryCallDispatcher.configInt173, titleArgs)) {
          return Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1;
        }
        String memberBlockedKey = StringDecoder.decode(new byte[]{}, 903381048, -2059788729, 235780979, false);
        Object[] memberUrlArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
        memberUrlArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = memberBlockedKey;
        if ((Boolean) ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.stringEquals, memberUrlArgs)) {
          return Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1;
        }
        String memberBlockedTitle = StringDecoder.decode(new byte[]{}, 903381048, -2059788729, 235780979, false);
        Object[] memberTitleArgs = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
        memberTitleArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = memberBlockedTitle;
        if ((Boolean) ReflectiveCallDispatcher.dispatchCall(safeTitle, ReflectiveCallDispatcher.stringEquals, memberTitleArgs)) {
          return Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1;
        }
      }

      // Logged-out users are allowed the listed event, more, faq, notice and shopping targets; any
      // other target falls through to the shared list at the end.
      if (userStatus == POPApplication.USER_STATUS.LOGOUT_STATUS) {
        if ((Boolean) LibraryCallDispatcher.dispatchLibraryCall(url, LibraryCallDispatcher.configInt173, new Object[]{ "event" })
            || (Boolean) LibraryCallDispatcher.dispatchLibraryCall(safeTitle, LibraryCallDispatcher.configInt173, new Object[]{ "/event" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.stringEquals, new Object[]{ "more" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(safeTitle, ReflectiveCallDispatcher.stringEquals, new Object[]{ "/more/main" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.stringEquals, new Object[]{ "more.faq" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(safeTitle, ReflectiveCallDispatcher.stringEquals, new Object[]{ "/more/faq" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.stringEquals, new Object[]{ "more.notice" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(safeTitle, ReflectiveCallDispatcher.stringEquals, new Object[]{ "/more/notice" })
            || (Boolean) LibraryCallDispatcher.dispatchLibraryCall(url, LibraryCallDispatcher.configInt173, new Object[]{ "shopping" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(safeTitle, ReflectiveCallDispatcher.stringEquals, new Object[]{ "/shopping/main" })) {
          return true;
        }
      }

      // Placed after the logout block and before the guest block, so only the four checks above
      // can refuse a logged-in user.
      if (userStatus == POPApplication.USER_STATUS.LOGIN_STATUS) {
        return true;
      }

      // Non-members and guests get a wider list that adds mycard, finance, charge.free,
      // present.history and coupon.
      if (userStatus == POPApplication.USER_STATUS.NONMEMBERS_STATUS || userStatus == POPApplication.USER_STATUS.GUEST_STATUS) {
        if ((Boolean) LibraryCallDispatcher.dispatchLibraryCall(url, LibraryCallDispatcher.configInt173, new Object[]{ "event" })
            || (Boolean) LibraryCallDispatcher.dispatchLibraryCall(safeTitle, LibraryCallDispatcher.configInt173, new Object[]{ "/event" })
            || (Boolean) LibraryCallDispatcher.dispatchLibraryCall(url, LibraryCallDispatcher.configInt173, new Object[]{ "mycard" })
            || (Boolean) LibraryCallDispatcher.dispatchLibraryCall(safeTitle, LibraryCallDispatcher.configInt173, new Object[]{ "/mycard" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.stringEquals, new Object[]{ "more" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(safeTitle, ReflectiveCallDispatcher.stringEquals, new Object[]{ "/more/main" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.stringEquals, new Object[]{ "more.faq" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(safeTitle, ReflectiveCallDispatcher.stringEquals, new Object[]{ "/more/faq" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.stringEquals, new Object[]{ "more.notice" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(safeTitle, ReflectiveCallDispatcher.stringEquals, new Object[]{ "/more/notice" })
            || (Boolean) LibraryCallDispatcher.dispatchLibraryCall(url, LibraryCallDispatcher.configInt173, new Object[]{ "shopping" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(safeTitle, ReflectiveCallDispatcher.stringEquals, new Object[]{ "/shopping/main" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.stringEquals, new Object[]{ "finance" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(safeTitle, ReflectiveCallDispatcher.stringEquals, new Object[]{ "finance" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.stringEquals, new Object[]{ "charge.free" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(safeTitle, ReflectiveCallDispatcher.stringEquals, new Object[]{ "/charge/free" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.stringEquals, new Object[]{ "present.history" })
            || (Boolean) ReflectiveCallDispatcher.dispatchCall(safeTitle, ReflectiveCallDispatcher.stringEquals, new Object[]{ "/present/history" })
            || (Boolean) LibraryCallDispatcher.dispatchLibraryCall(url, LibraryCallDispatcher.configInt173, new Object[]{ "coupon" })
            || (Boolean) LibraryCallDispatcher.dispatchLibraryCall(safeTitle, LibraryCallDispatcher.configInt173, new Object[]{ "/coupon" })) {
          return true;
        }
      }

      // Shared list for every status not yet answered, including logged-out users and guests whose
      // target missed their own list. Example: a logged-out user with url and title "finance"
      // misses the logout list and this one, so the result is false, while a guest with the same
      // value gets true.
      if ((Boolean) ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.stringEquals, new Object[]{ "more" })
          || (Boolean) ReflectiveCallDispatcher.dispatchCall(safeTitle, ReflectiveCallDispatcher.stringEquals, new Object[]{ "/more/main" })
          || (Boolean) ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.stringEquals, new Object[]{ "more.faq" })
          || (Boolean) ReflectiveCallDispatcher.dispatchCall(safeTitle, ReflectiveCallDispatcher.stringEquals, new Object[]{ "/more/faq" })
          || (Boolean) LibraryCallDispatcher.dispatchLibraryCall(url, LibraryCallDispatcher.configInt173, new Object[]{ "event" })
          || (Boolean) LibraryCallDispatcher.dispatchLibraryCall(safeTitle, LibraryCallDispatcher.configInt173, new Object[]{ "/event" })
          || (Boolean) LibraryCallDispatcher.dispatchLibraryCall(url, LibraryCallDispatcher.configInt173, new Object[]{ "shopping" })
          || (Boolean) LibraryCallDispatcher.dispatchLibraryCall(safeTitle, LibraryCallDispatcher.configInt173, new Object[]{ "/shopping" })
          || (Boolean) ReflectiveCallDispatcher.dispatchCall(url, ReflectiveCallDispatcher.stringEquals, new Object[]{ "more.notice" })
          || (Boolean) ReflectiveCallDispatcher.dispatchCall(safeTitle, ReflectiveCallDispatcher.stringEquals, new Object[]{ "/more/notice" })) {
        return true;
      }
      return false;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

    /**
     * Replaces the menu paths used by getMenuUrl; passing null makes every category return null
     * again.
     */
    public void setMenuLink(ResCheckAppStart.ResMenuLink menuLink) {
      this.menuLink = menuLink;
    }

    // full address of a page of the service: server address + path
    public String buildUrl(String path) {
      // The path is appended as given, so any separator between the server address and the path
      // has to be part of path.
      try {
        StringBuilder builder = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(), ReflectiveCallDispatcher.append,
            new Object[]{ ServiceUrls.flavor.url });
        return (String) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder,
            ReflectiveCallDispatcher.append, new Object[]{ path }), ReflectiveCallDispatcher.builderToString, new Object[0]);
      } catch (Throwable e) {
        throw rethrow(e);
      }
    }

    /**
     * Maps a category name to one of six menuLink paths and prefixes the flavor's server url.
     * Unmatched categories and a null menuLink return null.
     */
    public String getMenuUrl(String category) {
      try {
        if (menuLink == null) {
          return null;
        }
        // -1 or -2, chosen by a decoded comparison, marks "no category" and ends in a null return.
        int choice = -2;
        if (Integer.parseInt(StringDecoder.decode(1782931842, -1566527692, 863153082, new byte[]{}, false)) > -2) {
          choice = -1;
        }
        // Switches on hashCode and then confirms with equals, so a different string with a
        // colliding hash keeps the no-category choice. Example: "shopping.hotdeal" reaches the
        // case whose equals test names it, choice becomes 3, and the result is the server url plus
        // menuShoppingHotDeal.
        switch ((Integer) ReflectiveCallDispatcher.dispatchCall(category, ReflectiveCallDispatcher.stringHashCode,
            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0])) {
          // After the equals check, choice ends as 1 or 0 according to a decoded comparison,
          // selecting the gift-coupon or the shop-home path.
          case -1693983323: {
            String key = StringDecoder.decode(-1618885962, -924087693, -426598323, 649686958, new byte[]{}, false);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = key;
            if ((Boolean) ReflectiveCallDispatcher.dispatchCall(category, ReflectiveCallDispatcher.stringEquals, args)) {
              if (Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1) {
                choice = 1;
                break;
              }
              choice = 0;
            }
            break;
          }
          case -968970087: {
            if ((Boolean) ReflectiveCallDispatcher.dispatchCall(category, ReflectiveCallDispatcher.stringEquals, new Object[]{ "shopping.mybox" })) {
              choice = 4;
            }
            break;
          }
          case -153932417: {
            if ((Boolean) ReflectiveCallDispatcher.dispatchCall(category, ReflectiveCallDispatcher.stringEquals, new Object[]{ "shopping.google" })) {
              choice = 5;
            }
            break;
          }
          case 415087539: {
            if ((Boolean) ReflectiveCallDispatcher.dispatchCall(category, ReflectiveCallDispatcher.stringEquals, new Object[]{ "shopping.hotdeal" })) {
              choice = 3;
            }
            break;
          }
          // The key is node14101's url constant, and a match selects the gift-card path.
          case 1118822918: {
            String key = StringDecoder.decode(-145094722, new byte[]{}, -100215183, false);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = key;
            if ((Boolean) ReflectiveCallDispatcher.dispatchCall(category, ReflectiveCallDispatcher.stringEquals, args)) {
              choice = 2;
            }
            break;
          }
          // The key is node14142's url constant. As in the first case, a decoded comparison picks
          // choice 1 or 0.
          case 1460033948: {
            String key = StringDecoder.decode(817686689, -777391176, new byte[]{}, 1984282110, -1103335603, false);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1268901985, -1729435094, 794911828, -1972962781, false)) > 1 ? 1 : 0] = key;
            if ((Boolean) ReflectiveCallDispatcher.dispatchCall(category, ReflectiveCallDispatcher.stringEquals, args)) {
              if (Integer.parseInt(StringDecoder.decode(1007925818, -709960322, new byte[]{}, false)) > 0) {
                choice = 1;
                break;
              }
              choice = 0;
            }
            break;
          }
          default: {
            break;
          }
        }

        // Choices 0 to 5 map to the six menuLink fields; any other value returns null.
        String menuPath;
        if (choice == 0) {
          menuPath = menuLink.menuShopingHome;
        } else if (choice == 1) {
          menuPath = menuLink.menuShoppingGiftCoupon;
        } else if (choice == 2) {
          menuPath = menuLink.menuShoppingGiftCard;
        } else if (choice == 3) {
          menuPath = menuLink.menuShoppingHotDeal;
        } else if (choice == 4) {
          menuPath = menuLink.menuShoppingMyItemList;
        } else if (choice == 5) {
          menuPath = menuLink.menuShoppingGoogle;
        } else {
          return null;
        }
        StringBuilder builder = (StringBuilder) ReflectiveCallDispatcher.dispatchCall(new StringBuilder(), ReflectiveCallDispatcher.append,
            new Object[]{ ServiceUrls.flavor.url });
        return (String) ReflectiveCallDispatcher.dispatchCall((StringBuilder) ReflectiveCallDispatcher.dispatchCall(builder,
            ReflectiveCallDispatcher.append, new Object[]{ menuPath }), ReflectiveCallDispatcher.builderToString, new Object[0]);
      } catch (Throwable e) {
        throw rethrow(e);
      }
    }

    /**
     * Equal codes do nothing. Example: moving from 12000 to 11001 clears the 11001 path, then both
     * 12000 paths, then returns because 12000 is neither 14100 nor 15007, so the store can be
     * rewritten up to three times.
     */
    public void onCodeChanged(int newCode, int currentCode) {
      if (newCode == currentCode) {
        return;
      }

      if (newCode == 11001) {
        getInstance().clearChildren(StringDecoder.decode(-1841194445, -528101432, new byte[]{}, 1437706104, false));
      }
      if (newCode == 12000) {
        getInstance().clearChildren(StringDecoder.decode(-587048867, 234391708, new byte[]{}, false));
        getInstance().clearChildren(StringDecoder.decode(-334176011, new byte[]{}, 1086725475, -1061648072, -78189460, false));
      }
      if (currentCode == 12000) {
        getInstance().clearChildren(StringDecoder.decode(-587048867, 234391708, new byte[]{}, false));
        getInstance().clearChildren(StringDecoder.decode(-334176011, new byte[]{}, 1086725475, -1061648072, -78189460, false));
      }
      if (currentCode == 13000) {
        getInstance().clearChildren(StringDecoder.decode(596961571, new byte[]{}, 1163540680, false));
      }
      // The final step clears one more path, and only when leaving 14100 or 15007.
      DeepLinkManager manager;
      String path;
      if (currentCode == 14100) {
        manager = getInstance();
        path = StringDecoder.decode(-1263921238, 1528945326, new byte[]{}, false);
      } else {
        if (currentCode != 15007) {
          return;
        }
        manager = getInstance();
        path = StringDecoder.decode(942930955, 1138629526, new byte[]{}, -244217652, -447664090, false);
      }
      manager.clearChildren(path);
    }

    /**
     * Has an empty body, so events reported here change neither the tree nor the store.
     */
    public void onLinkEvent(int linkEvent, int wasIncrement) {
    }

    /**
     * Clears the child links under the node tied to the newly selected tab. Code 14100 clears
     * whatever the tab, 13200 only for the history tab, 11001 only for the recommend tab, 11004
     * for the discount or charge sub-tab, and 12000 clears both 12000 paths; other codes return
     * without change.
     */
    public void onTabSelected(int code, Object from, Object to) {
      DeepLinkManager manager;
      String path;
      if (code != 14100) {
        if (code == 13200) {
          if (to != PresentBalanceMainFragment.PRESENT_TAB_TYPE.TYPE_HISTORY) {
            return;
          }
          manager = getInstance();
          path = StringDecoder.decode(new byte[]{}, 1429710147, -37192878, false);
        } else if (code == 11001) {
          if (to != CouponBoxFragment.COUPONBOX_TAB.RECOMMEND_COUPON_TAB) {
            return;
          }
          manager = getInstance();
          path = StringDecoder.decode(-634108631, new byte[]{}, 886077996, 602070070, false);
        } else if (code == 11004) {
          if (to == ReceiveCouponTabView.COUPONBOX_SUB_TAB.DISCOUNT_COUPON_TAB) {
            manager = getInstance();
            path = StringDecoder.decode(903644551, new byte[]{}, -1855669861, 1354476294, -2132226528, false);
          } else {
            if (to != ReceiveCouponTabView.COUPONBOX_SUB_TAB.CHARGE_COUPON_TAB) {
              return;
            }
            manager = getInstance();
            path = StringDecoder.decode(1303874307, 313212193, 1724259803, 67550990, new byte[]{}, false);
          }
        } else {
          if (code != 12000) {
            return;
          }
          // The first 12000 path is cleared here and the second through the shared call below,
          // giving two store rewrites.
          getInstance().clearChildren(StringDecoder.decode(-587048867, 234391708, new byte[]{}, false));
          manager = getInstance();
          path = StringDecoder.decode(-334176011, new byte[]{}, 1086725475, -1061648072, -78189460, false);
        }
      } else {
        manager = getInstance();
        path = StringDecoder.decode(-214589019, 1125589172, -1760985102, new byte[]{}, false);
      }
      manager.clearChildren(path);
    }

    /**
     * Same unwrapped rethrow as FindNodeVisitor's helper, made static so the static methods of the
     * outer class can use it too.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
      throw (T) e;
    }
}
