/*
 * Runs the desktop player application. main sets system properties, sends standard output into a
 * console document, picks a look and feel and builds one PowerPlayerApp. Its constructor parses
 * the command line, restores or creates a client id, resolves optional partner branding, and
 * builds the actions and menus. Content is opened from a file, a URL or a single-instance socket
 * command: openUrl, loadFile and openRemote set loadingFlag and hand the work to a background
 * thread, and results reach the event thread through small task objects. Content windows are
 * driven by reflection through invokeMethod, using method names from the strings table. Permission
 * and plugin answers are cached per window uid, and closing the last window leads to shutdown,
 * which may delay the exit with a timer.
 */
package com.renverel.player;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.security.Policy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import javax.imageio.ImageIO;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * One instance serves several roles. It is the WindowListener of every decorated frame from
 * createMainWindow, the FilenameFilter of the open dialog, and the ActionListener of both the idle
 * timer and URL commands; actionPerformed tells these last two apart by event source.
 */
public class PowerPlayerApp extends net.roydesign.mpk implements WindowListener, FilenameFilter, ActionListener {

	/**
	 * Command-line option names, filled in by the static initializer. parseArguments strips
	 * leading dashes before comparing against them, and findArgument and isKnownOption compare
	 * case-insensitively, so a user may type any case and any number of leading dashes.
	 */
	private final static String optLaf;
	private final static String optRedirect;
	private final static String optMimefile;
	private final static String optConfig;
	private final static String optPartner;
	private final static String badgeParam;
	private final static String optLoad;
	private final static String optUrl;
	private final static String optFile;
	private final static String optUsePlugin;
	private final static String optHelp;
	private final static String defTheme = "";

	/**
	 * Set by initUi from the message bundle, or from fixed table entries for the bundled and kiosk
	 * brands. loadUrl compares the lowercased, query-free URL against it and treats the remainder
	 * after one separator character as a start-page link.
	 */
	private static String homePrefix;
	/**
	 * 3 * 60 * 1000 = 180000 ms. When native support is present and a close is not immediate,
	 * shutdown starts a timer with this delay instead of exiting. handleArgumentList cancels that
	 * timer, so a new request within three minutes keeps the process alive.
	 */
	private static final int SHUTDOWN_TIMER_DELAY = 3 * 60 * 1000; // 3 minutes
	/**
	 * Delay of the one-shot idle timer. stopLoading and stopPlayback write one value to
	 * idleProperty and restart the timer, and actionPerformed writes another value when it fires
	 * 800 ms later.
	 */
	private static final int IDLE_TIMER_DELAY = 800;

	/**
	 * Permission names accepted by confirmSite. Each one is a key in permissionKeys,
	 * permissionNames and permissionTitles, and denying APP_PATH also records a denial under
	 * SEVEN_ZIP for the same window.
	 */
	public final static String MAC_URL_HANDLER;

	public final static String APP_PATH;

	public final static String SEVEN_ZIP;

	/**
	 * Maps a permission name to the key under which the content window's settings map stores a
	 * remembered accept. confirmSite reads that key to skip the prompt, and writes Boolean.TRUE
	 * under it when the third dialog button is chosen.
	 */
	private final static Map permissionKeys;

	/**
	 * Text inserted twice into the confirmSite prompt for each permission name.
	 */
	private final static Map permissionNames;

	/**
	 * Appended to the confirmSite dialog title for each permission name.
	 */
	private final static Map permissionTitles;

	/**
	 * Bound by startSingleInstanceServer to loopback port 42837 and served by
	 * runSingleInstanceServer on its own thread. It stays null when binding fails.
	 */
	private static ServerSocket singleInstanceSocket;

	protected Action newAction;
	protected Action historyAction;
	protected Action helpAction;

	protected Action openAction;
	protected Action openUrlAction;
	protected Action reloadAction;
	protected Action quitAction;
	protected Action closeAction;

	protected Action saveAction;

	protected Action licenseAction;
	protected Action settingsAction;

	protected Action undoAction;
	protected Action cutAction;
	protected Action copyAction;
	protected Action pasteAction;
	protected Action deleteAction;
	protected Action selectAllAction;

	protected Action stopAction;

	protected Action defaultAction;
	protected Action statusAction;

	protected Action fullScreenAction;

	protected Action aboutAction;

	/**
	 * 192 * 1000 = 192000 ms, exposed to other classes through accessLoadTimeout.
	 */
	private static int loadTimeout;

	/**
	 * Created on the first showConsoleWindow call and reused afterwards; it shows the console
	 * document.
	 */
	private static ConsoleWindow consoleWindow;

	/**
	 * Created in main before System.out is redirected into it, so it holds all standard output
	 * printed after that point.
	 */
	private static Document console;

	/**
	 * Filled by createActions with four ScreenResolutionAction entries. createMenuBar wraps them
	 * in check-box items stored in resolutionItems, and both the items and the menu are passed to
	 * the content window.
	 */
	protected List screenResolutions;
	protected List resolutionItems;
	protected JMenu resolutionMenu;

	protected ResourceBundle messages;

	protected PreferencesDialog preferencesDialog;

	protected StatusBar statusBar;

	/**
	 * Frames are added in windowOpened and removed when a window closes. When the list becomes
	 * empty, or the kiosk brand is active, closing leads to shutdown.
	 */
	protected List openWindows;
	/**
	 * The first frame built by createMainWindow. It is replaced by windowActivated and cleared by
	 * the close paths, and most UI methods route through its getContent() object.
	 */
	protected PlayerFrame mainWindow;
	/**
	 * Set by each constructor call, so instance() returns the most recently built application. The
	 * socket server and the static helpers reach the app through it.
	 */
	protected static PowerPlayerApp currentInstance;

	/**
	 * Three-state cache for isPluginAvailable: null means not checked yet, and after the first
	 * call it holds the result, so the class lookup runs at most once.
	 */
	private static Boolean pluginChecked;
	/**
	 * Built by resolvePartnerId for one special partner id as local defaults overlaid with remote
	 * values. It stays null for every other partner and whenever the local resource cannot be
	 * read.
	 */
	private static Properties cobrandProperties;

	/**
	 * openAppFlag and closingFlag are set by the open-application and open-document events. When
	 * both are set, handleReopenApplication clears both and ignores that one reopen request.
	 */
	private boolean openAppFlag;
	private boolean closingFlag;
	/**
	 * Guards openRemote, openUrl and loadFile against overlapping loads. It is set before the
	 * worker thread starts and cleared through accessSetLoading, so a load that never clears it
	 * blocks every later open.
	 */
	private boolean loadingFlag;

	/**
	 * Client id taken from ClientID after the constructor restores, derives or creates it. It is
	 * logged in hex and put into the status map as a Long.
	 */
	private long uniqueId;

	/**
	 * Plugin decisions keyed by the content window's uid. A uid found in either set skips the
	 * prompt in confirmPlugin.
	 */
	private Set approvedPlugins;
	private Set deniedPlugins;

	/**
	 * Per permission name, a set of window uids that were allowed or denied. Created lazily on the
	 * first confirmSite call.
	 */
	private Map approvedSites;
	private Map deniedSites;

	/**
	 * Request keys allowed permanently in web-started mode. Loaded from PersistentStore on the
	 * first permission check that needs it, and written back by saveGrantedRequests during
	 * shutdown.
	 */
	private Set grantedRequests = null;

	protected JButton toolbarButton;
	protected Action toolbarAction;

	/**
	 * The thread of the current URL or file load, and the ContentLoader it uses. stopLoading
	 * cancels the loader and stops the thread.
	 */
	protected Thread loadThread = null;
	protected ContentLoader fileLoader = null;

	/**
	 * Set when a document or bundle is loaded while the redirect option is present outside web
	 * start; other classes read and write it through the access methods.
	 */
	private boolean redirectedFlag = false;

	/**
	 * Parsed command line as Argument objects. It is never null once setArguments has run, because
	 * parseArguments returns an empty list for a missing or empty array.
	 */
	protected Collection parsedArguments = null;
	private static String[] args;

	protected ProgressIndicator progress;

	/**
	 * appIcon and appTitle are computed once on first use and then kept, so later partner or brand
	 * changes do not alter them.
	 */
	private Image appIcon;

	private String appTitle;

	/**
	 * Partner resolution state: null means not resolved yet, Boolean.FALSE means no usable
	 * partner, and a String is the accepted partner id. resolvePartnerId writes this field and
	 * callers test it as a String.
	 */
	private Object partnerId;

	/**
	 * Properties read from the partner's property file. getPartnerProperties fills it lazily if
	 * resolvePartnerId did not already.
	 */
	private Properties partnerProperties;

	/**
	 * True when the partner id has an extra resource either on the classpath or in a local
	 * directory. Reset on every resolvePartnerId call but set only during the first resolution.
	 */
	private boolean partnerResourceFound = false;

	/**
	 * Delayed-exit timer from shutdown. handleArgumentList stops it and sets it to null when new
	 * arguments arrive.
	 */
	private Timer shutdownTimer;

	/**
	 * Last loaded source: loadUrl stores the URL, and reopenLastSource reopens it as a URL or a
	 * File by runtime type.
	 */
	private Object pendingSource = null;

	/**
	 * One-shot timer created at the end of initUi with this object as its listener;
	 * actionPerformed recognises it by event source.
	 */
	private Timer idleTimer;

	private static final String idleProperty;

	/**
	 * Answer from the plugin prompt task: 0 allows once, 2 allows and remembers, anything else
	 * denies. confirmPlugin sets it to 1 before showing the prompt, so a failed prompt counts as a
	 * denial.
	 */
	private int pluginAnswer = 0;

	/**
	 * Answer from the permission prompt task with the same meaning: 0 allows once and 2 also
	 * stores the request key. It is preset to 1, so a failed invokeAndWait leaves the request
	 * denied.
	 */
	private int permissionAnswer = 0;

	/**
	 * Default text of the open-location dialog. Instance initializers run after the static block,
	 * so strings is already filled here; openLocation also puts this same prefix in front of input
	 * that is not a valid URL.
	 */
	protected String lastUrl = strings[223];

	/**
	 * Shared empty parameter-type and argument arrays for the zero-argument path of invokeMethod.
	 */
	private static final Class[] NO_PARAMS;

	private static final Object[] NO_ARGS;

	/**
	 * Home location from the message bundle, or a brand override set in initUi. showSource falls
	 * back to it for unparsable URLs and builds source addresses under it.
	 */
	private static String defaultHome;

	private static final String reportKey;

	/**
	 * File-name suffixes used both by accept() for the open dialog and by loadUrl to choose
	 * between loadDocument, loadBundle and loadDescriptor; the comparison is case-sensitive in
	 * accept and on the lowercased URL in loadUrl.
	 */
	public final static String SUFFIX_DOCUMENT;
	public final static String SUFFIX_BUNDLE;
	public final static String SUFFIX_DESCRIPTOR;
	public final static String SUFFIX_SOURCE;

	/**
	 * Shared zero-length byte array.
	 */
	public static final byte[] EMPTY_DATA;

	/**
	 * Classes used for reflective parameter lists, resolved on first use through loadClassOrFail
	 * inside conditional expressions and then reused.
	 */
	static Class contentParamClass;
	static Class appClass;
	static Class pathParamClass;
	static Class buttonParamClass;
	static Class listenerParamClass;

	/**
	 * Table of 364 entries, indexes 0 to 363, filled once by the static initializer. Every
	 * reference like strings[223] reads from it, and it is null until the table is assigned.
	 */
	private static String[] strings;

	static {
		// The named constants are decoded first and the table is built in a local array.
		// Everything below the assignment to strings relies on it already being set, including the
		// permissionKeys entry that reads strings[101] and the system property that reads
		// strings[251].
		String[] table = new String[364];
		SUFFIX_DOCUMENT = decodeString(decodeChars(""));
		optLaf = decodeString(decodeChars(""));
		optLoad = decodeString(decodeChars(""));
		SUFFIX_SOURCE = decodeString(decodeChars(""));
		SUFFIX_BUNDLE = decodeString(decodeChars(""));
		optPartner = decodeString(decodeChars(""));
		optUrl = decodeString(decodeChars(""));
		MAC_URL_HANDLER = decodeString(decodeChars(""));
		optFile = decodeString(decodeChars(""));
		optUsePlugin = decodeString(decodeChars(""));
		reportKey = decodeString(decodeChars(""));
		badgeParam = decodeString(decodeChars(""));
		optConfig = decodeString(decodeChars(""));
		idleProperty = decodeString(decodeChars(""));
		SUFFIX_DESCRIPTOR = decodeString(decodeChars(""));
		optRedirect = decodeString(decodeChars(""));
		optHelp = decodeString(decodeChars(""));
		SEVEN_ZIP = decodeString(decodeChars(""));
		optMimefile = decodeString(decodeChars(""));
		APP_PATH = decodeString(decodeChars(""));
		table[0] = decodeString(decodeChars(""));
		table[1] = decodeString(decodeChars(""));
		table[2] = decodeString(decodeChars(""));
		table[3] = decodeString(decodeChars(""));
		table[4] = decodeString(decodeChars(""));
		table[5] = decodeString(decodeChars(""));
		table[6] = decodeString(decodeChars(""));
		table[7] = decodeString(decodeChars(""));
		table[8] = decodeString(decodeChars(""));
		table[9] = decodeString(decodeChars(""));
		table[10] = decodeString(decodeChars(""));
		table[11] = decodeString(decodeChars(""));
		table[12] = decodeString(decodeChars(""));
		table[13] = decodeString(decodeChars(""));
		table[14] = decodeString(decodeChars(""));
		table[15] = decodeString(decodeChars(""));
		table[16] = decodeString(decodeChars(""));
		table[17] = decodeString(decodeChars(""));
		table[18] = decodeString(decodeChars(""));
		table[19] = decodeString(decodeChars(""));
		table[20] = decodeString(decodeChars(""));
		table[21] = decodeString(decodeChars(""));
		table[22] = decodeString(decodeChars(""));
		table[23] = decodeString(decodeChars(""));
		table[24] = decodeString(decodeChars(""));
		table[25] = decodeString(decodeChars(""));
		table[26] = decodeString(decodeChars(""));
		table[27] = decodeString(decodeChars(""));
		table[28] = decodeString(decodeChars(""));
		table[29] = decodeString(decodeChars(""));
		table[30] = decodeString(decodeChars(""));
		table[31] = decodeString(decodeChars(""));
		table[32] = decodeString(decodeChars(""));
		table[33] = decodeString(decodeChars(""));
		table[34] = decodeString(decodeChars(""));
		table[35] = decodeString(decodeChars(""));
		table[36] = decodeString(decodeChars(""));
		table[37] = decodeString(decodeChars(""));
		table[38] = decodeString(decodeChars(""));
		table[39] = decodeString(decodeChars(""));
		table[40] = decodeString(decodeChars(""));
		table[41] = decodeString(decodeChars(""));
		table[42] = decodeString(decodeChars(""));
		table[43] = decodeString(decodeChars(""));
		table[44] = decodeString(decodeChars(""));
		table[45] = decodeString(decodeChars(""));
		table[46] = decodeString(decodeChars(""));
		table[47] = decodeString(decodeChars(""));
		table[48] = decodeString(decodeChars(""));
		table[49] = decodeString(decodeChars(""));
		table[50] = decodeString(decodeChars(""));
		table[51] = decodeString(decodeChars(""));
		table[52] = decodeString(decodeChars(""));
		table[53] = decodeString(decodeChars(""));
		table[54] = decodeString(decodeChars(""));
		table[55] = decodeString(decodeChars(""));
		table[56] = decodeString(decodeChars(""));
		table[57] = decodeString(decodeChars(""));
		table[58] = decodeString(decodeChars(""));
		table[59] = decodeString(decodeChars(""));
		table[60] = decodeString(decodeChars(""));
		table[61] = decodeString(decodeChars(""));
		table[62] = decodeString(decodeChars(""));
		table[63] = decodeString(decodeChars(""));
		table[64] = decodeString(decodeChars(""));
		table[65] = decodeString(decodeChars(""));
		table[66] = decodeString(decodeChars(""));
		table[67] = decodeString(decodeChars(""));
		table[68] = decodeString(decodeChars(""));
		table[69] = decodeString(decodeChars(""));
		table[70] = decodeString(decodeChars(""));
		table[71] = decodeString(decodeChars(""));
		table[72] = decodeString(decodeChars(""));
		table[73] = decodeString(decodeChars(""));
		table[74] = decodeString(decodeChars(""));
		table[75] = decodeString(decodeChars(""));
		table[76] = decodeString(decodeChars(""));
		table[77] = decodeString(decodeChars(""));
		table[78] = decodeString(decodeChars(""));
		table[79] = decodeString(decodeChars(""));
		table[80] = decodeString(decodeChars(""));
		table[81] = decodeString(decodeChars(""));
		table[82] = decodeString(decodeChars(""));
		table[83] = decodeString(decodeChars(""));
		table[84] = decodeString(decodeChars(""));
		table[85] = decodeString(decodeChars(""));
		table[86] = decodeString(decodeChars(""));
		table[87] = decodeString(decodeChars(""));
		table[88] = decodeString(decodeChars(""));
		table[89] = decodeString(decodeChars(""));
		table[90] = decodeString(decodeChars(""));
		table[91] = decodeString(decodeChars(""));
		table[92] = decodeString(decodeChars(""));
		table[93] = decodeString(decodeChars(""));
		table[94] = decodeString(decodeChars(""));
		table[95] = decodeString(decodeChars(""));
		table[96] = decodeString(decodeChars(""));
		table[97] = decodeString(decodeChars(""));
		table[98] = decodeString(decodeChars(""));
		table[99] = decodeString(decodeChars(""));
		table[100] = decodeString(decodeChars(""));
		table[101] = decodeString(decodeChars(""));
		table[102] = decodeString(decodeChars(""));
		table[103] = decodeString(decodeChars(""));
		table[104] = decodeString(decodeChars(""));
		table[105] = decodeString(decodeChars(""));
		table[106] = decodeString(decodeChars(""));
		table[107] = decodeString(decodeChars(""));
		table[108] = decodeString(decodeChars(""));
		table[109] = decodeString(decodeChars(""));
		table[110] = decodeString(decodeChars(""));
		table[111] = decodeString(decodeChars(""));
		table[112] = decodeString(decodeChars(""));
		table[113] = decodeString(decodeChars(""));
		table[114] = decodeString(decodeChars(""));
		table[115] = decodeString(decodeChars(""));
		table[116] = decodeString(decodeChars(""));
		table[117] = decodeString(decodeChars(""));
		table[118] = decodeString(decodeChars(""));
		table[119] = decodeString(decodeChars(""));
		table[120] = decodeString(decodeChars(""));
		table[121] = decodeString(decodeChars(""));
		table[122] = decodeString(decodeChars(""));
		table[123] = decodeString(decodeChars(""));
		table[124] = decodeString(decodeChars(""));
		table[125] = decodeString(decodeChars(""));
		table[126] = decodeString(decodeChars(""));
		table[127] = decodeString(decodeChars(""));
		table[128] = decodeString(decodeChars(""));
		table[129] = decodeString(decodeChars(""));
		table[130] = decodeString(decodeChars(""));
		table[131] = decodeString(decodeChars(""));
		table[132] = decodeString(decodeChars(""));
		table[133] = decodeString(decodeChars(""));
		table[134] = decodeString(decodeChars(""));
		table[135] = decodeString(decodeChars(""));
		table[136] = decodeString(decodeChars(""));
		table[137] = decodeString(decodeChars(""));
		table[138] = decodeString(decodeChars(""));
		table[139] = decodeString(decodeChars(""));
		table[140] = decodeString(decodeChars(""));
		table[141] = decodeString(decodeChars(""));
		table[142] = decodeString(decodeChars(""));
		table[143] = decodeString(decodeChars(""));
		table[144] = decodeString(decodeChars(""));
		table[145] = decodeString(decodeChars(""));
		table[146] = decodeString(decodeChars(""));
		table[147] = decodeString(decodeChars(""));
		table[148] = decodeString(decodeChars(""));
		table[149] = decodeString(decodeChars(""));
		table[150] = decodeString(decodeChars(""));
		table[151] = decodeString(decodeChars(""));
		table[152] = decodeString(decodeChars(""));
		table[153] = decodeString(decodeChars(""));
		table[154] = decodeString(decodeChars(""));
		table[155] = decodeString(decodeChars(""));
		table[156] = decodeString(decodeChars(""));
		table[157] = decodeString(decodeChars(""));
		table[158] = decodeString(decodeChars(""));
		table[159] = decodeString(decodeChars(""));
		table[160] = decodeString(decodeChars(""));
		table[161] = decodeString(decodeChars(""));
		table[162] = decodeString(decodeChars(""));
		table[163] = decodeString(decodeChars(""));
		table[164] = decodeString(decodeChars(""));
		table[165] = decodeString(decodeChars(""));
		table[166] = decodeString(decodeChars(""));
		table[167] = decodeString(decodeChars(""));
		table[168] = decodeString(decodeChars(""));
		table[169] = decodeString(decodeChars(""));
		table[170] = decodeString(decodeChars(""));
		table[171] = decodeString(decodeChars(""));
		table[172] = decodeString(decodeChars(""));
		table[173] = decodeString(decodeChars(""));
		table[174] = decodeString(decodeChars(""));
		table[175] = decodeString(decodeChars(""));
		table[176] = decodeString(decodeChars(""));
		table[177] = decodeString(decodeChars(""));
		table[178] = decodeString(decodeChars(""));
		table[179] = decodeString(decodeChars(""));
		table[180] = decodeString(decodeChars(""));
		table[181] = decodeString(decodeChars(""));
		table[182] = decodeString(decodeChars(""));
		table[183] = decodeString(decodeChars(""));
		table[184] = decodeString(decodeChars(""));
		table[185] = decodeString(decodeChars(""));
		table[186] = decodeString(decodeChars(""));
		table[187] = decodeString(decodeChars(""));
		table[188] = decodeString(decodeChars(""));
		table[189] = decodeString(decodeChars(""));
		table[190] = decodeString(decodeChars(""));
		table[191] = decodeString(decodeChars(""));
		table[192] = decodeString(decodeChars(""));
		table[193] = decodeString(decodeChars(""));
		table[194] = decodeString(decodeChars(""));
		table[195] = decodeString(decodeChars(""));
		table[196] = decodeString(decodeChars(""));
		table[197] = decodeString(decodeChars(""));
		table[198] = decodeString(decodeChars(""));
		table[199] = decodeString(decodeChars(""));
		table[200] = decodeString(decodeChars(""));
		table[201] = decodeString(decodeChars(""));
		table[202] = decodeString(decodeChars(""));
		table[203] = decodeString(decodeChars(""));
		table[204] = decodeString(decodeChars(""));
		table[205] = decodeString(decodeChars(""));
		table[206] = decodeString(decodeChars(""));
		table[207] = decodeString(decodeChars(""));
		table[208] = decodeString(decodeChars(""));
		table[209] = decodeString(decodeChars(""));
		table[210] = decodeString(decodeChars(""));
		table[211] = decodeString(decodeChars(""));
		table[212] = decodeString(decodeChars(""));
		table[213] = decodeString(decodeChars(""));
		table[214] = decodeString(decodeChars(""));
		table[215] = decodeString(decodeChars(""));
		table[216] = decodeString(decodeChars(""));
		table[217] = decodeString(decodeChars(""));
		table[218] = decodeString(decodeChars(""));
		table[219] = decodeString(decodeChars(""));
		table[220] = decodeString(decodeChars(""));
		table[221] = decodeString(decodeChars(""));
		table[222] = decodeString(decodeChars(""));
		table[223] = decodeString(decodeChars(""));
		table[224] = decodeString(decodeChars(""));
		table[225] = decodeString(decodeChars(""));
		table[226] = decodeString(decodeChars(""));
		table[227] = decodeString(decodeChars(""));
		table[228] = decodeString(decodeChars(""));
		table[229] = decodeString(decodeChars(""));
		table[230] = decodeString(decodeChars(""));
		table[231] = decodeString(decodeChars(""));
		table[232] = decodeString(decodeChars(""));
		table[233] = decodeString(decodeChars(""));
		table[234] = decodeString(decodeChars(""));
		table[235] = decodeString(decodeChars(""));
		table[236] = decodeString(decodeChars(""));
		table[237] = decodeString(decodeChars(""));
		table[238] = decodeString(decodeChars(""));
		table[239] = decodeString(decodeChars(""));
		table[240] = decodeString(decodeChars(""));
		table[241] = decodeString(decodeChars(""));
		table[242] = decodeString(decodeChars(""));
		table[243] = decodeString(decodeChars(""));
		table[244] = decodeString(decodeChars(""));
		table[245] = decodeString(decodeChars(""));
		table[246] = decodeString(decodeChars(""));
		table[247] = decodeString(decodeChars(""));
		table[248] = decodeString(decodeChars(""));
		table[249] = decodeString(decodeChars(""));
		table[250] = decodeString(decodeChars(""));
		table[251] = decodeString(decodeChars(""));
		table[252] = decodeString(decodeChars(""));
		table[253] = decodeString(decodeChars(""));
		table[254] = decodeString(decodeChars(""));
		table[255] = decodeString(decodeChars(""));
		table[256] = decodeString(decodeChars(""));
		table[257] = decodeString(decodeChars(""));
		table[258] = decodeString(decodeChars(""));
		table[259] = decodeString(decodeChars(""));
		table[260] = decodeString(decodeChars(""));
		table[261] = decodeString(decodeChars(""));
		table[262] = decodeString(decodeChars(""));
		table[263] = decodeString(decodeChars(""));
		table[264] = decodeString(decodeChars(""));
		table[265] = decodeString(decodeChars(""));
		table[266] = decodeString(decodeChars(""));
		table[267] = decodeString(decodeChars(""));
		table[268] = decodeString(decodeChars(""));
		table[269] = decodeString(decodeChars(""));
		table[270] = decodeString(decodeChars(""));
		table[271] = decodeString(decodeChars(""));
		table[272] = decodeString(decodeChars(""));
		table[273] = decodeString(decodeChars(""));
		table[274] = decodeString(decodeChars(""));
		table[275] = decodeString(decodeChars(""));
		table[276] = decodeString(decodeChars(""));
		table[277] = decodeString(decodeChars(""));
		table[278] = decodeString(decodeChars(""));
		table[279] = decodeString(decodeChars(""));
		table[280] = decodeString(decodeChars(""));
		table[281] = decodeString(decodeChars(""));
		table[282] = decodeString(decodeChars(""));
		table[283] = decodeString(decodeChars(""));
		table[284] = decodeString(decodeChars(""));
		table[285] = decodeString(decodeChars(""));
		table[286] = decodeString(decodeChars(""));
		table[287] = decodeString(decodeChars(""));
		table[288] = decodeString(decodeChars(""));
		table[289] = decodeString(decodeChars(""));
		table[290] = decodeString(decodeChars(""));
		table[291] = decodeString(decodeChars(""));
		table[292] = decodeString(decodeChars(""));
		table[293] = decodeString(decodeChars(""));
		table[294] = decodeString(decodeChars(""));
		table[295] = decodeString(decodeChars(""));
		table[296] = decodeString(decodeChars(""));
		table[297] = decodeString(decodeChars(""));
		table[298] = decodeString(decodeChars(""));
		table[299] = decodeString(decodeChars(""));
		table[300] = decodeString(decodeChars(""));
		table[301] = decodeString(decodeChars(""));
		table[302] = decodeString(decodeChars(""));
		table[303] = decodeString(decodeChars(""));
		table[304] = decodeString(decodeChars(""));
		table[305] = decodeString(decodeChars(""));
		table[306] = decodeString(decodeChars(""));
		table[307] = decodeString(decodeChars(""));
		table[308] = decodeString(decodeChars(""));
		table[309] = decodeString(decodeChars(""));
		table[310] = decodeString(decodeChars(""));
		table[311] = decodeString(decodeChars(""));
		table[312] = decodeString(decodeChars(""));
		table[313] = decodeString(decodeChars(""));
		table[314] = decodeString(decodeChars(""));
		table[315] = decodeString(decodeChars(""));
		table[316] = decodeString(decodeChars(""));
		table[317] = decodeString(decodeChars(""));
		table[318] = decodeString(decodeChars(""));
		table[319] = decodeString(decodeChars(""));
		table[320] = decodeString(decodeChars(""));
		table[321] = decodeString(decodeChars(""));
		table[322] = decodeString(decodeChars(""));
		table[323] = decodeString(decodeChars(""));
		table[324] = decodeString(decodeChars(""));
		table[325] = decodeString(decodeChars(""));
		table[326] = decodeString(decodeChars(""));
		table[327] = decodeString(decodeChars(""));
		table[328] = decodeString(decodeChars(""));
		table[329] = decodeString(decodeChars(""));
		table[330] = decodeString(decodeChars(""));
		table[331] = decodeString(decodeChars(""));
		table[332] = decodeString(decodeChars(""));
		table[333] = decodeString(decodeChars(""));
		table[334] = decodeString(decodeChars(""));
		table[335] = decodeString(decodeChars(""));
		table[336] = decodeString(decodeChars(""));
		table[337] = decodeString(decodeChars(""));
		table[338] = decodeString(decodeChars(""));
		table[339] = decodeString(decodeChars(""));
		table[340] = decodeString(decodeChars(""));
		table[341] = decodeString(decodeChars(""));
		table[342] = decodeString(decodeChars(""));
		table[343] = decodeString(decodeChars(""));
		table[344] = decodeString(decodeChars(""));
		table[345] = decodeString(decodeChars(""));
		table[346] = decodeString(decodeChars(""));
		table[347] = decodeString(decodeChars(""));
		table[348] = decodeString(decodeChars(""));
		table[349] = decodeString(decodeChars(""));
		table[350] = decodeString(decodeChars(""));
		table[351] = decodeString(decodeChars(""));
		table[352] = decodeString(decodeChars(""));
		table[353] = decodeString(decodeChars(""));
		table[354] = decodeString(decodeChars(""));
		table[355] = decodeString(decodeChars(""));
		table[356] = decodeString(decodeChars(""));
		table[357] = decodeString(decodeChars(""));
		table[358] = decodeString(decodeChars(""));
		table[359] = decodeString(decodeChars(""));
		table[360] = decodeString(decodeChars(""));
		table[361] = decodeString(decodeChars(""));
		table[362] = decodeString(decodeChars(""));
		table[363] = decodeString(decodeChars(""));
		// Publishes the table only after all 364 slots are filled, so no reader sees a half-built
		// table.
		strings = table;

		// The three maps share the same three keys, so confirmSite can look up the settings key,
		// the display name and the title with one permission name.
		permissionKeys = new HashMap();
		permissionKeys.put(MAC_URL_HANDLER, strings[101]);
		permissionKeys.put(APP_PATH, decodeString(decodeChars("")));
		permissionKeys.put(SEVEN_ZIP, decodeString(decodeChars("")));

		permissionNames = new HashMap();
		permissionNames.put(MAC_URL_HANDLER, decodeString(decodeChars("")));
		permissionNames.put(APP_PATH, decodeString(decodeChars("")));
		permissionNames.put(SEVEN_ZIP, decodeString(decodeChars("")));

		permissionTitles = new HashMap();
		permissionTitles.put(MAC_URL_HANDLER, decodeString(decodeChars("")));
		permissionTitles.put(APP_PATH, decodeString(decodeChars("")));
		permissionTitles.put(SEVEN_ZIP, decodeString(decodeChars("")));

		// Fixed at 192000 ms here; only accessLoadTimeout reads it.
		loadTimeout = 192 * 1000;
		pluginChecked = null;
		cobrandProperties = null;
		args = null;

		// Sets one system property, then registers four application event handlers. The block
		// catches Throwable so that a failure, including a missing class, only prints a stack
		// trace and does not turn into an ExceptionInInitializerError that would make the class
		// unusable.
		String handlerProperty = decodeString(decodeChars(""));
		try {
			System.setProperty(handlerProperty, strings[251]);
			net.roydesign.mac.mpj.mpe(new OpenApplicationHandler());
			net.roydesign.mac.mpj.mpg(new ReopenApplicationHandler());
			net.roydesign.mac.mpj.mpk(new OpenDocumentHandler());
			net.roydesign.mac.mpj.mpm(new PrintDocumentHandler());
		} catch (Throwable e) {
			e.printStackTrace();
		}

		// Assigned after the handler registration, so they are ready before any instance method
		// can call invokeMethod.
		NO_PARAMS = new Class[0];
		NO_ARGS = new Object[0];
		defaultHome = decodeString(decodeChars(""));
		EMPTY_DATA = new byte[] {};
	}

	/**
	 * Builds the application with no arguments; parseArguments turns the null array into an empty
	 * list.
	 */
	public PowerPlayerApp() {
		this(null);
	}

	public PowerPlayerApp(String[] argv) {

		// Order matters. setArguments must run before any findArgument call because findArgument
		// iterates parsedArguments, and the client id and partner must be settled before initUi
		// builds menus that depend on them.
		openAppFlag = false;
		closingFlag = false;

		currentInstance = this;

		openWindows = new LinkedList();
		mainWindow = null;

		approvedPlugins = new HashSet();
		deniedPlugins = new HashSet();

		progress = new ProgressIndicator(this);

		setArguments(argv);

		// With a config value, a hex value such as 1a2b is restored as an existing id, while text
		// that fails Long.parseLong(…, 16) is passed to createFrom instead. That includes sixteen
		// f digits, which exceed Long.MAX_VALUE.
		Argument loc = findArgument(optConfig);
		if (loc != null && loc.getValue() != null) {

			String id = loc.getValue();

			try {
				Long.parseLong(id, 16);
				ClientID.restore(id);

			} catch (Throwable e) {
				ClientID.createFrom(id);
			}

			// When BrowserLauncher.flowFlag is nonzero, a fresh id replaces whatever was restored
			// or derived.
			if (BrowserLauncher.flowFlag != 0) {
				ClientID.createNew();
			}
		} else {

			ClientID.createNew();
		}
		uniqueId = ClientID.getClientID();

		// First partner resolution. Its result is cached in partnerId, so later calls return
		// quickly.
		resolvePartnerId();

		CommandRunner.log(strings[224], Long.toHexString(uniqueId), null, null, null);

		// The mime-file value is split on a table separator. Only when at least two parts result
		// are the first two written to system properties; a value with no separator is ignored.
		loc = findArgument(optMimefile);
		if (loc != null && loc.getValue() != null) {
			String pt[] = loc.getValue().split(strings[222]);
			if (pt.length > 1) {

				System.setProperty(strings[225], pt[0]);
				System.setProperty(strings[226], pt[1]);
			}
		}

		// Loads the message bundle, builds the actions and the menu bar, and creates idleTimer.
		initUi();

	}

	public static PowerPlayerApp instance() {
		return currentInstance;
	}

	public long getUniqueIdentifier() {
		return uniqueId;
	}

	/**
	 * Always queues the message on the event thread, so it is safe to call from loader threads.
	 */
	public void showMessageLater(String msg, String title) {
		SwingUtilities.invokeLater(new MessageTask(this, msg, title));
	}

	/**
	 * With later set, the warning is queued and the method returns while BrowserLauncher.flowFlag
	 * is zero. Without it, the dialog is modal and blocks the calling thread, so that path belongs
	 * on the event thread.
	 */
	public void showMessage(final String msg, final String title, final boolean later) {
		if (later) {
			SwingUtilities.invokeLater(new WarningTask(this, msg, title));
			if (BrowserLauncher.flowFlag == 0) {
				return;
			}
		}

		JOptionPane.showMessageDialog(mainWindow, msg, title, JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * A partner with a badge gets an undecorated frame with no title bar, and skips the icon,
	 * title, menu bar, window listener and drop handler. Only the first frame built becomes
	 * mainWindow, because later frames leave an existing mainWindow in place.
	 */
	public PlayerFrame createMainWindow(Object oWind) {
		PlayerFrame w = new PlayerFrame();

		if (!hasPartnerAndBadge()) {

			try {
				w.setIconImage(getAppIcon());
			} catch (Throwable e) {
				e.printStackTrace();
			}

			w.setTitle(getAppTitle());

			w.setJMenuBar(createMenuBar(oWind, w));
			w.addWindowListener(this);

			((JPanel) w.getContentPane()).setTransferHandler(new FileDropHandler(this, w));

			if (BrowserLauncher.flowFlag != 0) {
				w.setUndecorated(true);
				w.setTitleBarVisible(false);
			}
		} else {
			w.setUndecorated(true);
			w.setTitleBarVisible(false);
		}
		if (mainWindow == null) {
			mainWindow = w;
		}
		return w;
	}

	public Object createWindow() {

		// ContentLoader creates the content object. When it is non-null, it is wrapped in a new
		// frame, reset to the start page and given the settings and open-URL actions through
		// reflective calls. The error line is printed when creation fails, and also on the
		// fallthrough when BrowserLauncher.flowFlag is nonzero.
		Object oWind = new ContentLoader(this).createWindow();
		if (oWind != null) {

			createMainWindow(oWind).setContent(oWind);

			showStartPage(oWind);

			invokeMethod(oWind, strings[286], new Object[] { settingsAction });
			invokeMethod(oWind, strings[287], new Object[] { openUrlAction });

			if (BrowserLauncher.flowFlag == 0) {
				return oWind;
			}
		}

		System.err.println(strings[288]);
		return oWind;

	}

	/**
	 * Resets the content to its start state: a no-argument reset call, then a one-argument call
	 * passing null. The parameter type is resolved once and cached in contentParamClass.
	 */
	public void showStartPage(Object oWind) {
		invokeNoArg(oWind, strings[323]);
		try {
			oWind.getClass().getMethod(strings[317],
					new Class[] { (contentParamClass == null ? contentParamClass = loadClassOrFail(strings[324]) : contentParamClass) }).invoke(oWind,
					new Object[] { null });
		} catch (Exception e) {
			System.err.println(strings[321]);
			e.printStackTrace();
		}

		mainWindow.setIconImage(getAppIcon());

		// Stop and full screen have nothing to act on while the start page is shown, so both are
		// disabled.
		stopAction.setEnabled(false);

		fullScreenAction.setEnabled(false);

		JPanel startPanel = (JPanel) invokeNoArg(oWind, strings[112]);
		startPanel.removeAll();

		// A resolved partner without a URL launch argument gets partner branding. If no partner
		// image can be shown, a transparent placeholder panel fills the space; otherwise the
		// default ImagePanel is used.
		if (resolvePartnerId() != null && !hasLaunchArgument()) {

			invokeMethod(startPanel, strings[322], new Object[] { Boolean.FALSE });

			if (!showPartnerImage()) {
				JPanel p = new JPanel();
				p.setOpaque(false);
				startPanel.add(p, strings[289]);
				if (BrowserLauncher.flowFlag != 0) {
					startPanel.add(new ImagePanel(), strings[289]);
				}
			}
		} else {
			startPanel.add(new ImagePanel(), strings[289]);
		}

		toolbarButton = new ToolbarButton();
		toolbarButton.setName(strings[318]);
		toolbarButton.setFocusable(false);
		toolbarAction = new ToolbarButtonAction(this, strings[320]);
		toolbarAction.setEnabled(true);
		toolbarButton.setAction(toolbarAction);
		// Binds F1 in the window-wide input map to toolbarAction through the action-map key
		// strings[319], so F1 triggers the button whenever the frame has focus, even though the
		// button itself cannot take focus.
		toolbarButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), strings[319]);
		toolbarButton.getActionMap().put(strings[319], toolbarAction);
		if (!useOpaqueButtons())
			toolbarButton.setOpaque(false);

		((JPanel) invokeNoArg(oWind, strings[155])).removeAll();

		JPanel buttonPanel = (JPanel) invokeNoArg(oWind, strings[158]);
		buttonPanel.removeAll();
		buttonPanel.add(toolbarButton);
	}

	/**
	 * Does nothing unless a load thread is alive. The loader is marked cancelled before the thread
	 * is interrupted and stopped, so the loader can notice the cancel. stop() raises ThreadDeath
	 * in that thread, which loadUrl's catch recognises and does not report as an error.
	 */
	public void stopLoading() {
		if (loadThread != null && loadThread.isAlive()) {
			try {
				fileLoader.setCancelled(true);
				CommandRunner.logEvent(strings[116], strings[115], fileLoader.getLocation());

				loadThread.interrupt();
				loadThread.stop();
			} catch (Exception e) {
				System.err.println(strings[114]);
			}

			// Queues LoadFinishedTask, then restarts the idle timer after writing strings[102] to
			// idleProperty; the timer writes another value 800 ms later.
			finishLoading();

			if (idleTimer.isRunning()) {
				idleTimer.stop();
			}
			System.setProperty(idleProperty, strings[102]);
			idleTimer.start();
		}
	}

	/**
	 * Fills the status map that the content window supplies: client id, implementation version of
	 * the application package, partner id and badge flag when present, and the status action.
	 */
	public void fillStatusMap(Object oWind) {
		Map m = (Map) invokeNoArg(oWind, strings[161]);
		m.put(strings[163], new Long(uniqueId));
		m.put(strings[162], (appClass == null ? appClass = loadClassOrFail(strings[1]) : appClass).getPackage().getImplementationVersion());
		if (resolvePartnerId() != null) {
			m.put(optPartner, resolvePartnerId());

			if (findArgument(badgeParam) != null) {
				m.put(badgeParam, Boolean.TRUE);
			}
		}
		m.put(strings[164], statusAction);
	}

	/**
	 * synchronized so that threads calling it at the same time, such as the socket server and
	 * loader threads, cannot resolve the partner twice. After the first call, a cached
	 * Boolean.FALSE returns null at once and a cached String skips to setting the system property.
	 */
	public synchronized String resolvePartnerId() {
		int flow = BrowserLauncher.flowFlag;
		partnerResourceFound = false;
		if (Boolean.FALSE.equals(partnerId)) {
			return null;
		}
		if (partnerId == null) {
			Argument loc = findArgument(optPartner);
			if (loc == null || loc.getValue() == null) {
				partnerId = Boolean.FALSE;
				return null;
			}
			partnerId = loc.getValue();

			// When the partner property file names a badge image, that image must load from the
			// classpath. A missing badge, or a nonzero BrowserLauncher.flowFlag, rejects the
			// partner for good.
			boolean badgeFound = false;
			Properties props = loadProperties((String) partnerId);
			if (props != null) {
				partnerProperties = props;
				String badge = props.getProperty(strings[343]);
				if (badge != null) {
					badgeFound = checkBrandImage((String) partnerId, badge);
					if (badgeFound) {
						System.err.println(strings[348] + partnerId + strings[347]);
					}
					if (!badgeFound || flow != 0) {
						System.err.println(strings[356] + badge);
						partnerId = Boolean.FALSE;
						return null;
					}
				}
			}

			// Without a badge, a logo image is tried with three endings in a fixed order (entries
			// 301, 303, 302). The first one that loads wins, and if none loads the partner is
			// rejected.
			if (!badgeFound) {
				boolean logoFound = checkLogoImage((String) partnerId, strings[301]);
				if (!logoFound) {
					logoFound = checkLogoImage((String) partnerId, strings[303]);
				}
				if (!logoFound) {
					logoFound = checkLogoImage((String) partnerId, strings[302]);
				}
				if (!logoFound) {
					partnerId = Boolean.FALSE;
					return null;
				}
				System.err.println(strings[348] + partnerId + strings[354]);
			}

			partnerResourceFound = hasPartnerResource((String) partnerId);
			if (partnerResourceFound) {
				System.err.println(strings[346]);
			}

			// Even a partner that passed every check is rejected here when
			// BrowserLauncher.flowFlag is nonzero.
			if (flow != 0) {
				partnerId = Boolean.FALSE;
				return null;
			}

			ResourceBundle bundle = ResourceBundle.getBundle(strings[81], Locale.getDefault());
			// Only for the one partner id named in the message bundle is cobrandProperties
			// rebuilt. The remote file address is base + config value + suffix, read only when a
			// config argument is given; any failure just leaves the remote set null.
			if (bundle.getString(strings[357]).equals(partnerId)) {
				cobrandProperties = null;
				Properties remoteProps = null;
				Argument cfg = findArgument(optConfig);
				if (cfg != null && cfg.getValue() != null) {
					String suffix = bundle.getString(strings[355]);
					String name = cfg.getValue() + suffix;
					String base = bundle.getString(strings[350]);
					String address = base + name;
					try {
						InputStream in = new URL(address).openStream();
						remoteProps = new Properties();
						remoteProps.load(in);
						in.close();
					} catch (MalformedURLException e) {
						System.err.println(strings[352] + address + strings[349] + e.getMessage());
						remoteProps = null;
					} catch (IOException e) {
						System.err.println(strings[358] + address + strings[227] + e.getMessage());
						remoteProps = null;
					} catch (Exception e) {
						System.err.println(strings[344] + address + strings[227] + e.getMessage());
						remoteProps = null;
					}
				}

				Properties localProps;
				try {
					String resname = bundle.getString(strings[351]);
					InputStream in = getClass().getResourceAsStream(resname);
					localProps = new Properties();
					localProps.load(in);
					in.close();
				} catch (Exception e) {
					System.err.println(strings[353] + e.getMessage());
					localProps = null;
				}
				// Local values form the base and putAll lets remote values win on shared keys.
				// Remote values are used only if the local resource loaded, so a failed local read
				// leaves cobrandProperties null.
				cobrandProperties = localProps;
				if (remoteProps != null && cobrandProperties != null) {
					cobrandProperties.putAll(remoteProps);
				}
				// A system property value starting with a given prefix is replaced by its mapping
				// in cobrandProperties, keeping the old value when no mapping exists.
				if (cobrandProperties != null) {
					String property = System.getProperty(strings[39]);
					if (property != null && property.startsWith(strings[359])) {
						String mapped = cobrandProperties.getProperty(property, property);
						System.setProperty(strings[39], mapped);
					}
				}
			}
		}
		// Reached only with a String partnerId, so the cast holds; the accepted id is mirrored
		// into a system property on every call.
		System.setProperty(strings[345], (String) partnerId);
		return (String) partnerId;
	}

	public static Properties getCobrandPartnerProperties() {
		return cobrandProperties;
	}

	/**
	 * Cached after the first load. Returns null when there is no partner.
	 */
	public Properties getPartnerProperties() {
		if (partnerProperties != null) {
			return partnerProperties;
		}
		String id = resolvePartnerId();
		if (id == null) {
			return null;
		}
		partnerProperties = loadProperties(id);

		return partnerProperties;
	}

	/**
	 * True if the partner's extra resource exists on the classpath or as a file in a directory
	 * named by the id.
	 */
	private boolean hasPartnerResource(String id) {
		if (getClass().getResource("" + id + strings[230]) != null) {
			return true;
		}
		if (new File(id, strings[231]).exists()) {
			return true;
		}
		return false;
	}

	/**
	 * Reads a partner property file from the classpath, or else from a file path built from
	 * partnerId. Keys and values are trimmed and copied into the result, and certain keys are also
	 * written to fixed system properties, which is how partner files change brand and behaviour
	 * settings.
	 */
	private Properties loadProperties(String id) {
		try {
			System.err.println(strings[41] + id);
			InputStream in = getClass().getResourceAsStream("" + id + strings[42]);
			if (in == null) {
				String path = partnerId + strings[43];
				File file = new File(path);
				in = new FileInputStream(file);
			}
			if (in != null) {
				PropertyResourceBundle bundle = new PropertyResourceBundle(in);
				in.close();
				Properties props = new Properties();
				Enumeration keys = bundle.getKeys();
				while (keys.hasMoreElements()) {
					String rawKey = (String) keys.nextElement();
					String rawValue = bundle.getString(rawKey);
					String key = rawKey.trim();
					String value = rawValue.trim();
					props.put(key, value);
					// This key's value is accepted only if it parses as a URL; a malformed value
					// is reported and not written as a property, though it stays in props.
					if (strings[61].equals(key) && value != null) {
						value = value.trim();
						try {
							new URL(value);
							System.setProperty(strings[57], value);
						} catch (MalformedURLException e) {
							System.err.println(strings[69] + value);
						}
					}
					if (strings[72].equals(key)) {
						System.setProperty(strings[39], value);
					}
					if (strings[58].equals(key)) {
						System.setProperty(strings[64], value);
					}
					if (strings[67].equals(key)) {
						System.setProperty(strings[53], value);
					}
					if (strings[59].equals(key)) {
						System.setProperty(strings[52], value);
					}
					if (strings[51].equals(key)) {
						System.setProperty(strings[38], value);
					}
					if (strings[56].equals(key)) {
						System.setProperty(strings[44], value);
					}
					if (strings[54].equals(key)) {
						System.setProperty(strings[55], value);
					}
					if (strings[66].equals(key)) {
						System.setProperty(strings[45], value);
					}
					if (strings[73].equals(key)) {
						System.setProperty(strings[71], value);
					}
					if (strings[65].equals(key)) {
						System.setProperty(strings[68], value);
					}
					if (strings[60].equals(key)) {
						System.setProperty(strings[49], value);
					}
					if (strings[46].equals(key)) {
						System.setProperty(strings[48], value);
					}
					if (strings[50].equals(key)) {
						System.setProperty(strings[40], value);
					}
					// With BrowserLauncher.flowFlag nonzero, reading this key ends the scan early
					// and returns what has been gathered so far.
					if (strings[47].equals(key)) {
						System.setProperty(strings[62], value);
						if (BrowserLauncher.flowFlag != 0) {
							return props;
						}
					}
				}
				return props;
			}
			return null;
		} catch (FileNotFoundException e) {
			System.err.println(strings[70]);
			return null;
		} catch (IOException e) {
			System.err.println(strings[63]);
			return null;
		}
	}

	/**
	 * Matches when the brand property equals a fixed name ignoring case, or the partner system
	 * property set by main starts with it after lowercasing. The kiosk and file-access checks
	 * below work the same way with their own entries.
	 */
	public static boolean isBundledBrand() {
		String brand = System.getProperty(strings[38]);
		if (strings[181].equalsIgnoreCase(brand)) {
			return true;
		}
		String partner = System.getProperty(strings[182]);
		if (partner != null && partner.toLowerCase().startsWith(strings[181])) {
			return true;
		}
		return false;
	}

	public static boolean isKioskBrand() {
		String brand = System.getProperty(strings[38]);
		if (strings[306].equalsIgnoreCase(brand)) {
			return true;
		}
		String partner = System.getProperty(strings[182]);
		if (partner != null && partner.toLowerCase().startsWith(strings[305])) {
			return true;
		}
		return false;
	}

	public static boolean isFileAccessBrand() {
		String brand = System.getProperty(strings[38]);
		if (strings[184].equalsIgnoreCase(brand)) {
			return true;
		}
		String partner = System.getProperty(strings[182]);
		if (partner != null && partner.toLowerCase().startsWith(strings[183])) {
			return true;
		}
		return false;
	}

	/**
	 * ImageIO.read throws IllegalArgumentException for a null stream, so a missing resource lands
	 * in the catch and gives false. Only an image that decodes sets the two marker properties for
	 * this id.
	 */
	private boolean checkBrandImage(String id, String imageName) {
		try {
			if (ImageIO.read(getClass().getResourceAsStream("" + id + strings[33] + imageName)) == null) {
				return false;
			}
			System.setProperty(strings[186] + id, strings[188]);
			System.setProperty(strings[187] + id, strings[185]);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Tries the classpath first, then a file inside the directory named by the id. Each source
	 * sets the marker property to a different value, so other code can tell where the logo came
	 * from.
	 */
	private boolean checkLogoImage(String id, String imageName) {
		try {
			if (ImageIO.read(getClass().getResourceAsStream("" + id + strings[363] + imageName)) != null) {
				System.setProperty(strings[186] + id, strings[188]);
				return true;
			}
		} catch (Exception e) {
		}
		try {
			File file = new File(id, strings[362] + imageName);
			if (!file.exists() || ImageIO.read(file) == null) {
				return false;
			}
			System.setProperty(strings[186] + id, strings[361]);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Uses the same three endings in the same order as the logo check in resolvePartnerId, so it
	 * finds the image that check accepted.
	 */
	public Image getPartnerImage() {

		String rid = resolvePartnerId();
		if (rid == null) {
			return null;
		}

		Image img = loadPartnerImage(rid, strings[304], strings[301]);

		if (img == null) {
			img = loadPartnerImage(rid, strings[304], strings[303]);
		}

		if (img == null) {
			img = loadPartnerImage(rid, strings[304], strings[302]);
		}

		return img;
	}

	/**
	 * Classpath lookup first; a null stream throws inside ImageIO.read and falls through to the
	 * file lookup. Returns null when neither source gives a decodable image.
	 */
	private Image loadPartnerImage(String id, String prefix, String extension) {
		try {
			BufferedImage image = ImageIO.read(getClass().getResourceAsStream("" + id + strings[33] + prefix + "" + extension));
			if (image != null) {
				return image;
			}
		} catch (Exception e) {
		}
		try {
			File file = new File(id, prefix + "" + extension);
			if (!file.exists()) {
				return null;
			}
			BufferedImage image = ImageIO.read(file);
			if (image == null) {
				return null;
			}
			return image;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Partner property first, then the bundle's default name. Returns null if the bundle lacks the
	 * key too.
	 */
	public String getPartnerName() {
		String pn = null;
		if (resolvePartnerId() != null && getPartnerProperties() != null) {
			pn = getPartnerProperties().getProperty(strings[78]);
		}
		if (pn == null) {
			try {
				pn = messages.getString(strings[79]);
			} catch (MissingResourceException e) {
			}
		}
		return pn;
	}

	public String getPartnerDescription() {
		String pd = null;
		if (resolvePartnerId() != null && getPartnerProperties() != null) {
			pd = getPartnerProperties().getProperty(strings[165]);
		}
		if (pd == null) {
			try {
				pd = messages.getString(strings[166]);
			} catch (MissingResourceException e) {
			}
		}
		return pd;
	}

	/**
	 * Used as the first word of every single-instance socket message; without a partner it is
	 * NativeTray.DEFAULT_KEY.
	 */
	public String getPartnerKey() {
		if (resolvePartnerId() != null) {
			return resolvePartnerId();
		}

		return NativeTray.DEFAULT_KEY;
	}

	public Image getAppIcon() {
		if (appIcon == null) {
			appIcon = new ImageIcon(loadIconBytes()).getImage();
		}
		return appIcon;
	}

	/**
	 * A partner title wins. Otherwise the bundle title is used, replaced by fixed titles for the
	 * bundled brand and then the kiosk brand, so kiosk wins if both apply. The title is cached
	 * after the first call.
	 */
	public String getAppTitle() {
		if (appTitle == null) {
			if (resolvePartnerId() != null) {
				Properties pp = getPartnerProperties();
				if (pp != null) {
					appTitle = pp.getProperty(strings[330]);
				}
			}
			if (appTitle == null) {
				appTitle = messages.getString(strings[82]);
				if (isBundledBrand()) {
					appTitle = strings[86];
				}
				if (isKioskBrand()) {
					appTitle = strings[87];
				}
			}
		}
		return appTitle;
	}

	/**
	 * Picks a resource name in order: partner property, then a fixed bundled-brand name or the
	 * bundle key with a fixed fallback. If that resource is missing, a second fixed name is tried.
	 * Returns null when no icon stream opens.
	 */
	public byte[] loadIconBytes() {
		int flow = BrowserLauncher.flowFlag;
		String resname = null;

		if (resolvePartnerId() != null && getPartnerProperties() != null) {
			resname = getPartnerProperties().getProperty(strings[31]);
			if (resname != null && !resname.startsWith("")) {
				resname = "" + partnerId + strings[33] + resname;
			}
		}

		if (resname == null) {
			boolean useBundle = true;
			if (isBundledBrand()) {
				resname = strings[34];
				useBundle = flow != 0;
			}
			if (useBundle) {
				try {
					resname = messages.getString(strings[27]);
				} catch (MissingResourceException e) {
					resname = strings[28];
				}
			}
		}

		InputStream str = getClass().getResourceAsStream(resname);

		if (str == null) {
			if (isBundledBrand()) {
				resname = strings[32];
				if (flow != 0) {
					resname = strings[35];
				}
			} else {
				resname = strings[35];
			}
			str = getClass().getResourceAsStream(resname);
		}

		byte[] data = null;
		if (str != null) {
			try {
				ByteArrayOutputStream mbw = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int read;
				// Copies the stream in 1024-byte chunks until read returns zero or -1. With
				// BrowserLauncher.flowFlag nonzero, only the first chunk is kept.
				while ((read = str.read(buffer, 0, 1024)) > 0) {
					mbw.write(buffer, 0, read);
					if (flow != 0) {
						break;
					}
				}
				data = mbw.toByteArray();
				mbw.close();
				str.close();
				return data;
			} catch (IOException e) {
				System.err.println(strings[29] + resname + strings[30] + e.getMessage());
			}
		}

		return data;
	}

	/**
	 * Default of 3600 is used when the bundle has no interval key.
	 */
	public int getUpdateInterval() {
		int interval = 3600;
		try {
			String value = messages.getString(strings[308]);
			if (value != null) {
				interval = Integer.parseInt(value);
			}
		} catch (MissingResourceException e) {
			System.err.println(strings[307]);
		}
		return interval;
	}

	/**
	 * Loads nothing for the bundled brand. Outside web start it proceeds only when a URL argument
	 * was given. With the plugin present and no partner, it shows the start page instead.
	 * Otherwise it loads the home page directly on the event thread, or queues HomePageTask from
	 * any other thread.
	 */
	protected final void checkAndLoad(Object oWind) {
		int flow = BrowserLauncher.flowFlag;
		if (isBundledBrand()) {
			return;
		}
		if (!isWebStarted()) {
			String page = null;
			Argument loc = findArgument(optUrl);
			if (loc != null && loc.getValue() != null) {
				page = loc.getValue();
			}
			if (page == null) {
				return;
			}
		}
		if (isPluginAvailable() && resolvePartnerId() == null) {
			reloadStartPage();
			if (flow == 0) {
				return;
			}
		}
		if (EventQueue.isDispatchThread()) {
			loadHomePage(oWind);
			if (flow == 0) {
				return;
			}
		}
		EventQueue.invokeLater(new HomePageTask(this, oWind));
	}

	/**
	 * A page that is not a valid URL is treated as a local path and turned into a file URL; a
	 * missing file or a conversion error shows a message and stops. Without a URL argument, the
	 * bundle's home page is used.
	 */
	protected final void loadHomePage(Object targetWindow) {
		int flow = BrowserLauncher.flowFlag;

		if (targetWindow == null && mainWindow != null && mainWindow.getContent() != null) {
			targetWindow = mainWindow.getContent();
		}

		String host = null;
		String page = null;

		Argument loc = findArgument(optUrl);
		if (loc != null && loc.getValue() != null) {
			page = loc.getValue();
		}

		if (page != null) {
			try {
				host = new URL(page).getHost();
			} catch (MalformedURLException e) {
				try {
					File pf = new File(page);
					boolean exists = pf.exists();
					if (exists) {
						page = pf.toURL().toString();
					}
					if (!exists || flow != 0) {
						showMessageLater(strings[314] + page, strings[312]);
						return;
					}
				} catch (Exception ex) {
					showMessageLater(strings[315] + page, strings[312]);
					return;
				}
			}
		} else {
			page = messages.getString(strings[313]);

			try {
				host = new URL(page).getHost();
			} catch (MalformedURLException e) {
			}
		}

		// Without a partner, progress is shown for the host and StartPagePanel opens the page;
		// with a partner, only the partner image is shown.
		if (resolvePartnerId() == null) {

			progress.showProgress(host, 1);

			progress.install(mainWindow, toolbarAction, false);

			new StartPagePanel(this, true).open(targetWindow, page);
			if (flow == 0) {
				return;
			}
		}

		showPartnerImage();
	}

	/**
	 * Acts only when the main panel is empty or its first component is not an ImagePanel. Returns
	 * true only if it actually added the partner image, which showStartPage uses to decide on a
	 * placeholder.
	 */
	private boolean showPartnerImage() {
		JPanel mainPanel = (JPanel) invokeNoArg(mainWindow.getContent(), strings[112]);
		Component[] comps = mainPanel.getComponents();
		if (comps.length == 0 || !(comps[0] instanceof ImagePanel)) {

			mainPanel.removeAll();

			Image img = instance().getPartnerImage();
			if (img != null) {
				mainPanel.add(new ImagePanel(img), strings[289]);

				return true;
			}
		}

		return false;
	}

	/**
	 * With replace set, the header panel takes over the main, button and tool panels before a UI
	 * refresh. Either way, the progress indicator is then restored and the header activated,
	 * except that with replace and BrowserLauncher.flowFlag zero it returns early.
	 */
	public void showStartPanel(Object targetWindow, StartPagePanel headerPanel, boolean replace) {
		if (replace) {

			JPanel mainPanel = (JPanel) invokeNoArg(targetWindow, strings[112]);
			mainPanel.removeAll();
			mainPanel.add(headerPanel, strings[289]);

			JPanel buttonPanel = (JPanel) invokeNoArg(targetWindow, strings[158]);
			buttonPanel.removeAll();
			buttonPanel.add(headerPanel.getPrimaryButton());
			buttonPanel.add(headerPanel.getSecondaryButton());

			JPanel toolPanel = (JPanel) invokeNoArg(targetWindow, strings[155]);
			toolPanel.removeAll();
			toolPanel.add(headerPanel.getToolComponent());

			((JPanel) invokeNoArg(targetWindow, strings[290])).updateUI();

			if (BrowserLauncher.flowFlag == 0) {
				return;
			}
		}

		progress.restore(mainWindow, toolbarAction);
		headerPanel.activate();

	}

	public ProgressIndicator getProgress() {

		return progress;
	}

	protected final void finishLoading() {

		EventQueue.invokeLater(new LoadFinishedTask(this));
	}

	/**
	 * The loadingFlag check and set are not atomic, so the method is meant for the event thread.
	 * The remote open then runs on its own thread.
	 */
	public void openRemote(final String fileName) {

		if (loadingFlag) {
			return;
		}

		loadingFlag = true;

		progress.showProgress(strings[310], 1);

		progress.install(mainWindow, toolbarAction, true);

		new Thread(new RemoteOpenTask(this, fileName), strings[309]).start();
	}

	/**
	 * Same guard as openRemote. The thread is kept in loadThread so stopLoading can cancel it.
	 */
	public void openUrl(URL url) {

		if (loadingFlag) {
			return;
		}

		loadingFlag = true;

		if (mainWindow != null && isKioskBrand()) {
			mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}

		progress.showProgress(url.getHost(), 1);

		progress.install(mainWindow, toolbarAction, true);

		loadThread = new Thread(new UrlLoadTask(this, url), strings[294]);
		loadThread.start();
	}

	private void loadUrl(URL source) {
		int flow = BrowserLauncher.flowFlag;
		try {
			Object targetWindow = null;
			if (mainWindow != null && mainWindow.getContent() != null) {
				targetWindow = mainWindow.getContent();
			}
			Object oWind = null;
			fileLoader = new ContentLoader(targetWindow, this);

			String turl = source.toString();

			String url = turl;

			int ix = url.indexOf('?');
			if (ix != -1) {
				url = url.substring(0, ix);
			}

			// A URL under the home prefix is a start-page link and is shown without loading; the
			// link is everything after the prefix and one separator character.
			if (url.toLowerCase().startsWith(homePrefix)) {

				String lnk = url.substring(homePrefix.length() + 1);

				if (lnk.indexOf("") == -1) {

					loadStartPage(lnk);
					finishLoading();
					return;
				}
			}

			System.setProperty(strings[194], turl);

			// Suffix tests run on the lowercased, query-free URL. With an unknown suffix, the
			// connection's content type must equal one fixed value for the URL to be loaded as a
			// document; anything else shows a message and ends the load.
			if (url.toLowerCase().endsWith(SUFFIX_DOCUMENT)) {
				oWind = fileLoader.loadDocument(source);

				if (findArgument(optRedirect) != null && !isWebStarted()) {
					redirectedFlag = true;
				}
			} else if (url.toLowerCase().endsWith(SUFFIX_BUNDLE)) {
				oWind = fileLoader.loadBundle(source);

				if (findArgument(optRedirect) != null && !isWebStarted()) {
					redirectedFlag = true;
				}
			} else if (url.toLowerCase().endsWith(SUFFIX_DESCRIPTOR)) {
				oWind = fileLoader.loadDescriptor(source);

			} else {
				boolean accept = false;
				String cont = source.openConnection().getContentType();
				if (cont != null && cont.toLowerCase().equals(strings[195])) {
					accept = true;
					oWind = fileLoader.loadDocument(source);
				}

				if (!accept) {
					showMessageLater(strings[200] + url, strings[199]);
					finishLoading();
					return;
				}
			}

			// On success, finishing is left to the content-showing path and the source is kept for
			// reopenLastSource. Only a null result calls finishLoading here.
			if (oWind != null) {
				loadContent(oWind);
				pendingSource = source;
				if (flow == 0) {
					return;
				}
			}

			finishLoading();

		} catch (Throwable e) {

			boolean report = true;
			// ThreadDeath comes from stopLoading's stop(), which already finished the load, so no
			// dialog or second finishLoading is shown for it. Every other error is reported along
			// with the source.
			if (e instanceof ThreadDeath) {

				System.err.println(strings[197] + source);
				report = flow != 0;
			}

			if (report) {
				showMessageLater(strings[198] + e.toString() + '\n' + source, strings[196]);

				e.printStackTrace();
				finishLoading();
			}

			progress.restore(mainWindow, toolbarAction);
		}

	}

	/**
	 * Progress is shown for the file URL's host, which is normally empty for a file URL. The
	 * stored source property is cleared because the load does not come from the network. A
	 * one-shot 500 ms LoadWatchdog timer gets the thread to check on.
	 */
	public void loadFile(final File f) {

		if (loadingFlag) {
			return;
		}

		loadingFlag = true;

		String host = null;
		try {
			host = f.toURL().getHost();
		} catch (MalformedURLException e) {

		}

		progress.showProgress(host, 1);

		System.setProperty(strings[194], "");

		Thread thread = new Thread(new FileLoadTask(this, f), strings[342]);
		loadThread = thread;
		thread.start();

		Timer wt = new Timer(500, new LoadWatchdog(this, thread));
		wt.setRepeats(false);
		wt.start();

	}

	/**
	 * Outside web start every request is allowed. Inside, only content whose properties contain
	 * the fixed flag value is checked; the request key is the request class name combined with the
	 * request string.
	 */
	protected final boolean checkPermission(Object oWind) {

		if (!isWebStarted()) {

			return true;
		}

		String st = ((Properties) invokeNoArg(oWind, strings[104])).getProperty(strings[107]);
		if (st != null && st.trim().toLowerCase().equals(strings[102])) {

			if (grantedRequests == null) {
				grantedRequests = (Set) PersistentStore.load(strings[105]);
				if (grantedRequests == null) {
					grantedRequests = new HashSet();
				}
			}

			String req = (String) invokeNoArg(oWind, strings[106]);
			Class reqClass = (Class) invokeNoArg(oWind, strings[109]);
			String cnt = reqClass.getName() + "" + req;

			if (grantedRequests.contains(cnt)) {

				return true;
			}

			Runnable r = new RequestPermissionTask(this);

			permissionAnswer = 1;
			boolean wait = true;
			// invokeAndWait throws an Error when called on the event thread, so the prompt runs
			// directly there and invokeAndWait is used only from other threads.
			if (EventQueue.isDispatchThread()) {
				r.run();
				wait = BrowserLauncher.flowFlag != 0;
			}
			if (wait) {
				try {
					EventQueue.invokeAndWait(r);
				} catch (Throwable e) {
					System.err.println(strings[108] + e);
				}
			}

			// 0 allows once, 2 allows and saves the key into grantedRequests for later checks, and
			// the preset value 1 denies.
			if (permissionAnswer == 0) {
				return true;
			}
			if (permissionAnswer == 2) {
				grantedRequests.add(cnt);

				return true;
			}
			return false;
		}

		return true;
	}

	/**
	 * LoadStartTask is queued before the permission check, so a denial is followed by
	 * finishLoading. A granted request queues ShowContentTask for mainWindow as it is at this
	 * moment.
	 */
	protected final void loadContent(Object oWind) {

		EventQueue.invokeLater(new LoadStartTask(this));

		if (!checkPermission(oWind)) {

			finishLoading();
			return;
		}

		SwingUtilities.invokeLater(new ShowContentTask(this, mainWindow, oWind));

	}

	/**
	 * The dialog is built once. A partner link property wins; otherwise a partner path is opened
	 * as a URL when it has the table prefix, or as a classpath resource under the partner's
	 * folder. Any error drops back to the plain constructor.
	 */
	public void showPreferences() {
		if (preferencesDialog == null) {
			String tmpLink = null;
			URL pl = null;
			if (resolvePartnerId() != null) {
				String path = null;
				try {
					Properties pp = getPartnerProperties();
					if (pp != null) {
						tmpLink = pp.getProperty(strings[281]);
						if (tmpLink == null) {
							path = pp.getProperty(strings[280]);
							if (path != null) {
								path = path.trim();
								if (path.toLowerCase().startsWith(strings[269])) {
									pl = new URL(path);
								} else {
									if (!path.startsWith("")) {
										path = "" + partnerId + strings[33] + path;
									}

									pl = getClass().getResource(path);
								}

							}
						}
					}
				} catch (Exception e) {
					System.err.println(strings[282] + path + strings[227] + e.getMessage());
					pl = null;
				}
			}
			if (pl != null) {
				preferencesDialog = new PreferencesDialog(pl);
			}
			if (pl == null || BrowserLauncher.flowFlag != 0) {
				preferencesDialog = new PreferencesDialog(tmpLink);
			}

			try {
				preferencesDialog.setIconImage(getAppIcon());
			} catch (Throwable e) {
				e.printStackTrace();
			}

		}
		preferencesDialog.setResizable(false);
		preferencesDialog.setOwnerFrame(mainWindow);
		preferencesDialog.setVisible(true);
		preferencesDialog.show();
	}

	public void reloadStartPage() {
		loadStartPage(null);
	}

	/**
	 * Does nothing without a main window. It builds browse and start buttons, looks up a
	 * four-parameter method on the content reflectively and calls it with the path (null means the
	 * default start page), both buttons and this app as listener.
	 */
	public void loadStartPage(String path) {

		if (mainWindow != null) {

			if (mainWindow.isResizable()) {
				mainWindow.setResizable(false);
			}

			Object oWind = mainWindow.getContent();

			JButton browseButton = new JButton(strings[156]);
			browseButton.setOpaque(useOpaqueButtons());
			JButton startButton = new JButton(strings[160]);
			startButton.setOpaque(useOpaqueButtons());
			if (!useOpaqueButtons()) {
				browseButton.setOpaque(false);
				startButton.setOpaque(false);
			}

			// The same cached class fills the second and third parameter slots, because both
			// buttons share one parameter type.
			try {
				Method m = oWind.getClass().getMethod(
						strings[154],
						new Class[] { (pathParamClass == null ? pathParamClass = loadClassOrFail(strings[153]) : pathParamClass),
								(buttonParamClass == null ? buttonParamClass = loadClassOrFail(strings[152]) : buttonParamClass),
								(buttonParamClass == null ? buttonParamClass = loadClassOrFail(strings[152]) : buttonParamClass),
								(listenerParamClass == null ? listenerParamClass = loadClassOrFail(strings[159]) : listenerParamClass) });

				m.invoke(oWind, new Object[] { path, browseButton, startButton, this });

				((JPanel) invokeNoArg(oWind, strings[158])).removeAll();
				((JPanel) invokeNoArg(oWind, strings[158])).add(browseButton);
				((JPanel) invokeNoArg(oWind, strings[155])).removeAll();
				((JPanel) invokeNoArg(oWind, strings[155])).add(startButton);
			} catch (Throwable e) {
				System.err.println(strings[157]);
				e.printStackTrace();
			}

		}
	}

	/**
	 * Builds a new window, resets it and, if an icon file is given, shows it as a logo. Info and
	 * help buttons get their listeners, and the frame is titled with the event name and packed.
	 */
	public void showEventWindow(File iconFile, String eventName, String infoLabel, String helpLabel) {
		try {
			Object oWind = createWindow();
			invokeNoArg(oWind, strings[323]);

			if (iconFile != null) {
				ImageIcon icon = new ImageIcon(iconFile.toURL());

				JComponent logoLabel = new LogoLabel(this, icon);
				logoLabel.setOpaque(false);
				((JPanel) invokeNoArg(oWind, strings[112])).add(logoLabel, strings[289]);

				if (BrowserLauncher.flowFlag != 0) {

					((JPanel) invokeNoArg(oWind, strings[112])).removeAll();
				}

			} else {
				((JPanel) invokeNoArg(oWind, strings[112])).removeAll();
			}

			JButton infoButton = new JButton(infoLabel);

			infoButton.addActionListener(new InfoButtonListener(this));

			((JPanel) invokeNoArg(oWind, strings[158])).removeAll();
			((JPanel) invokeNoArg(oWind, strings[158])).add(infoButton);

			JButton helpButton = new JButton(helpLabel);

			helpButton.addActionListener(new HelpButtonListener(this));

			((JPanel) invokeNoArg(oWind, strings[155])).removeAll();
			((JPanel) invokeNoArg(oWind, strings[155])).add(helpButton);

			invokeNoArg(oWind, strings[334]);

			Frame frame = (Frame) invokeNoArg(oWind, strings[338]);
			frame.setTitle(eventName);

			frame.pack();

		} catch (Throwable e) {
			System.err.println(strings[337]);
			e.printStackTrace();
		}
	}

	public void showAbout() {
		invokeNoArg(createWindow(), strings[334]);
	}

	/**
	 * If the content had a dialog open, that dialog is dismissed and the open is retried later
	 * through OpenFileTask, so two modal dialogs never stack.
	 */
	public void openFile() {

		if (mainWindow != null) {
			Object win = mainWindow.getContent();
			if (win != null && dismissActiveDialog(win)) {
				EventQueue.invokeLater(new OpenFileTask(this));
				return;
			}
		}

		// FileDialog is modal, so setVisible blocks until the user picks or cancels. getFile() is
		// null on cancel, and the accept() method here filters by suffix.
		FileDialog dlg = new FileDialog(mainWindow, strings[311], FileDialog.LOAD);

		dlg.setFilenameFilter(this);
		dlg.setVisible(true);

		if (dlg.getFile() != null) {

			if (mainWindow != null && mainWindow.getContent() != null) {
				Object winObj = mainWindow.getContent();
				invokeNoArg(winObj, strings[274]);
				if (((Boolean) invokeNoArg(winObj, strings[275])).booleanValue()) {
					stopPlayback();
				}
			}

			System.setProperty(strings[192], strings[191]);
			loadFile(new File(dlg.getDirectory(), dlg.getFile()));

		}
	}

	/**
	 * With no address, the user is asked for one, starting from the address last loaded in the
	 * content.
	 */
	public void openLocation(final String addr) {

		if (mainWindow != null) {
			Object win = mainWindow.getContent();
			if (win != null && dismissActiveDialog(win)) {
				EventQueue.invokeLater(new OpenLocationTask(this, addr));
				return;
			}
		}

		if (mainWindow != null) {
			Object win = mainWindow.getContent();
			if (win != null) {

				String u = (String) invokeNoArg(win, strings[270]);
				if (u != null) {
					lastUrl = u;

				}
				invokeNoArg(win, strings[274]);
			}
		}

		String selectedValue = addr;
		if (selectedValue == null) {

			JOptionPane selectionPane = new JOptionPane(strings[273], JOptionPane.QUESTION_MESSAGE,
					JOptionPane.OK_CANCEL_OPTION);
			selectionPane.setWantsInput(true);
			selectionPane.setInitialSelectionValue(lastUrl);
			JDialog dialog = selectionPane.createDialog(mainWindow, strings[277]);
			dialog.pack();
			// Widens the dialog by 150 px and moves it left by 75, keeping it centred. For
			// example, a 300 px wide dialog at x=200 becomes 450 px wide at x=125.
			dialog.setSize(dialog.getPreferredSize().width + (2 * 75), dialog.getPreferredSize().height);
			dialog.setLocation(dialog.getLocation().x - 75, dialog.getLocation().y);

			dialog.setVisible(true);

			selectedValue = (String) selectionPane.getInputValue();

			// Cancelling or closing the dialog leaves the input value as UNINITIALIZED_VALUE,
			// which is treated as no address.
			if (JOptionPane.UNINITIALIZED_VALUE.equals(selectedValue)) {
				selectedValue = null;
			}
		}

		if (selectedValue != null) {
			lastUrl = selectedValue;
			try {
				URL url;
				// Input that is not a URL is retried with the lastUrl default prefix in front.
				// Only if that also fails does a message appear.
				try {
					url = new URL(selectedValue);

				} catch (MalformedURLException e) {
					url = new URL(strings[223] + selectedValue);
				}

				if (mainWindow != null && mainWindow.getContent() != null
						&& ((Boolean) invokeNoArg(mainWindow.getContent(), strings[275])).booleanValue()) {
					stopPlayback();
				}

				System.setProperty(strings[192], strings[279]);
				openUrl(url);
			} catch (MalformedURLException e) {

				showMessageLater(strings[276], strings[278]);
			}

		}
	}

	/**
	 * Starts from the address loaded in the content. For a non-prefixed address, the stored
	 * source-URL property replaces it when set, and anything unparsable falls back to defaultHome.
	 */
	public void showSource(String aUrl) {
		if (mainWindow != null) {
			Object targetWindow = mainWindow.getContent();
			if (targetWindow != null) {

				String loadedUrl = (String) invokeNoArg(targetWindow, strings[270]);
				if (loadedUrl != null) {
					lastUrl = loadedUrl;
				}

				if (loadedUrl != null && !loadedUrl.startsWith(strings[269]) && System.getProperty(strings[194]) != null
						&& !System.getProperty(strings[194]).equals("")) {
					loadedUrl = System.getProperty(strings[194]);
				}

				try {
					new URL(loadedUrl);
				} catch (Throwable e) {
					loadedUrl = defaultHome;
				}

				// A loadable file outside the home location is mapped to a source address: after
				// an optional prefix strip that drops the first seven characters, it becomes
				// defaultHome + "/" + address + SUFFIX_SOURCE.
				if (!loadedUrl.startsWith(defaultHome)
						&& (loadedUrl.endsWith(SUFFIX_DOCUMENT) || loadedUrl.endsWith(SUFFIX_BUNDLE) || loadedUrl
								.endsWith(SUFFIX_DESCRIPTOR))) {

					if (loadedUrl.startsWith(strings[223])) {
						loadedUrl = loadedUrl.substring(7);
					}
					loadedUrl = new StringBuffer().append(defaultHome).append('/').append(loadedUrl).append(SUFFIX_SOURCE)
							.toString();

				}

				new SourceViewer(mainWindow, loadedUrl, messages.getString(strings[271])).show();
			}
		}
	}

	/**
	 * Runs four content cleanup calls in a fixed order, forgets the frame and disables full
	 * screen. Shutdown follows when no windows remain or the kiosk brand is active, and is
	 * immediate only for kiosk.
	 */
	public void closeWindow() {
		if (mainWindow != null) {
			Object targetWindow = mainWindow.getContent();
			invokeNoArg(targetWindow, strings[77]);
			invokeNoArg(targetWindow, strings[74]);
			invokeNoArg(targetWindow, strings[75]);
			invokeNoArg(targetWindow, strings[76]);
			openWindows.remove(mainWindow);
			mainWindow = null;
			fullScreenAction.setEnabled(false);

			if (openWindows.isEmpty() || isKioskBrand()) {
				shutdown(targetWindow, isKioskBrand(), false);
			}

		}
	}

	/**
	 * The same cleanup for the main window if one exists, then an immediate shutdown that also
	 * notifies a running tray instance.
	 */
	public void closeAllWindows() {

		Object targetWindow = null;
		if (mainWindow != null) {
			targetWindow = mainWindow.getContent();

			invokeNoArg(targetWindow, strings[77]);
			invokeNoArg(targetWindow, strings[74]);
			invokeNoArg(targetWindow, strings[75]);
			invokeNoArg(targetWindow, strings[76]);
			openWindows.remove(mainWindow);

			mainWindow = null;
		}

		shutdown(targetWindow, true, true);
	}

	/**
	 * If the start page or an image is showing, nothing is playing, so only a pending load is
	 * stopped. Otherwise playback is stopped and the content's worker thread is joined for up to 2
	 * s, then interrupted and joined for 1 s more, so the caller can block for about 3 s.
	 */
	public void stopPlayback() {
		Object targetWindow = mainWindow.getContent();

		Component[] comps = ((JPanel) invokeNoArg(targetWindow, strings[112])).getComponents();
		for (int i = 0; i < comps.length; i++) {
			if (comps[i] instanceof ImagePanel || comps[i] instanceof StartPagePanel) {

				stopLoading();
				return;
			}
			if (BrowserLauncher.flowFlag != 0) {
				break;
			}
		}

		dismissActiveDialog(targetWindow);

		invokeNoArg(targetWindow, strings[74]);

		Thread t = (Thread) invokeNoArg(targetWindow, strings[110]);
		if (t != null) {
			try {
				t.join(2000L);
				if (t.isAlive()) {
					t.interrupt();
					t.join(1000L);
				}
			} catch (InterruptedException e) {
			}
		}

		// Returns the content to its start page, restores the frame's icon and title, reloads the
		// home page when there is no partner, and restarts the idle timer.
		showStartPage(targetWindow);

		invokeMethod(targetWindow, strings[113], new Object[] { mainWindow });

		try {
			mainWindow.setIconImage(getAppIcon());
		} catch (Throwable e) {
			e.printStackTrace();
		}
		mainWindow.setTitle(getAppTitle());

		invokeNoArg(targetWindow, strings[111]);

		if (resolvePartnerId() == null) {
			checkAndLoad(targetWindow);
		}

		if (idleTimer.isRunning()) {
			idleTimer.stop();
		}
		System.setProperty(idleProperty, strings[102]);
		idleTimer.start();
	}

	public void undo() {
	}

	/**
	 * The content handles the command first and the method returns when BrowserLauncher.flowFlag
	 * is zero. The focused text component path below runs only when that flag is nonzero. Copy,
	 * paste and select-all follow the same pattern.
	 */
	public void cutSelection() {
		if (mainWindow != null) {
			invokeNoArg(mainWindow.getContent(), strings[336]);
			if (BrowserLauncher.flowFlag == 0) {
				return;
			}
		}
		Component fo = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
		if (fo instanceof JTextComponent) {
			((JTextComponent) fo).cut();
		}
	}

	public void copySelection() {
		if (mainWindow != null) {
			invokeNoArg(mainWindow.getContent(), strings[360]);
			if (BrowserLauncher.flowFlag == 0) {
				return;
			}
		}
		Component fo = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
		if (fo instanceof JTextComponent) {
			((JTextComponent) fo).copy();
		}
	}

	public void pasteSelection() {
		if (mainWindow != null) {
			invokeNoArg(mainWindow.getContent(), strings[328]);
			if (BrowserLauncher.flowFlag == 0) {
				return;
			}
		}
		Component fo = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
		if (fo instanceof JTextComponent) {
			((JTextComponent) fo).paste();
		}
	}

	public void deleteSelection() {
	}

	public void selectAllContent() {
		if (mainWindow != null) {
			invokeNoArg(mainWindow.getContent(), strings[193]);
			if (BrowserLauncher.flowFlag == 0) {
				return;
			}
		}
		Component fo = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner();
		if (fo instanceof JTextComponent) {
			((JTextComponent) fo).selectAll();
		}
	}

	public void showHistory() {
		if (mainWindow != null) {
			invokeNoArg(mainWindow.getContent(), strings[295]);
		}
	}

	public void showHelp() {
		if (mainWindow != null) {
			invokeNoArg(mainWindow.getContent(), strings[272]);
		}
	}

	public void showLicense() {
		if (mainWindow != null) {
			invokeNoArg(mainWindow.getContent(), strings[329]);
		}
	}

	public void quit() {
		exitApp(0);
	}

	public void handleOpenApplication(net.roydesign.mpa evt) {

		openAppFlag = true;
	}

	/**
	 * Skips once when open-application and open-document events both arrived. With no main window,
	 * it creates one and shows its first view; failing that, it logs, shows an error and exits
	 * with code 1.
	 */
	public void handleReopenApplication(net.roydesign.mpa evt, boolean fromTray) {
		int flow = BrowserLauncher.flowFlag;

		if (openAppFlag && closingFlag) {

			openAppFlag = false;
			closingFlag = false;
			return;
		}
		if (mainWindow == null) {

			Object oWind = createWindow();
			boolean failed = true;
			if (oWind != null) {

				try {
					invokeNoArg(oWind, strings[334]);
					failed = false;
				} catch (Exception ex) {
					CommandRunner.log(strings[150], strings[189], null, strings[335], ex);
					failed = flow != 0;
				}
			}

			if (failed) {
				CommandRunner.log(strings[150], strings[189], null, strings[332], null);

				JOptionPane.showMessageDialog(mainWindow, strings[332], strings[333], JOptionPane.ERROR_MESSAGE);
				exitApp(1);
			}

			if (flow == 0) {
				return;
			}
		}

		// Clears only the ICONIFIED bit, keeping other state bits. For example, state 7 (ICONIFIED
		// 1 plus MAXIMIZED_BOTH 6) becomes 6.
		int state = mainWindow.getExtendedState();
		if ((state & Frame.ICONIFIED) > 0) {
			mainWindow.setExtendedState(state & ~Frame.ICONIFIED);
			if (flow == 0) {
				return;
			}
		}

		// Brings the frame forward by calling a one-boolean method with TRUE, then FALSE. For a
		// tray request, the reset to FALSE is delayed 750 ms through FrontResetListener. If
		// reflection fails, toFront is used instead.
		try {

			Method m = mainWindow.getClass().getMethod(strings[331], new Class[] { Boolean.TYPE });
			m.invoke(mainWindow, new Object[] { Boolean.TRUE });

			if (fromTray) {
				Timer wt = new Timer(750, new FrontResetListener(this, m));
				wt.setRepeats(false);
				wt.start();

				if (flow == 0) {
					return;
				}
			}
			m.invoke(mainWindow, new Object[] { Boolean.FALSE });

		} catch (Exception e) {

			mainWindow.toFront();
		}
	}

	private void reopenLastSource() {

		// Reopens by the runtime type of pendingSource; any other type, or null, is ignored.
		if (pendingSource instanceof URL) {
			openUrl((URL) pendingSource);
			if (BrowserLauncher.flowFlag == 0) {
				return;
			}
		}
		if (pendingSource instanceof File) {
			loadFile((File) pendingSource);
		}

	}

	/**
	 * The content returns a map whose first key is the data bytes and whose value is the matching
	 * properties. The start page is shown, then a new ContentLoader loads that data and hands the
	 * result to loadContent.
	 */
	private void reopenPendingSource() {
		if (mainWindow == null) {
			return;
		}
		Object targetWindow = mainWindow.getContent();
		if (targetWindow == null) {
			return;
		}

		Map m = (Map) invokeNoArg(targetWindow, strings[229]);
		if (m == null) {
			return;
		}

		byte[] data = (byte[]) m.keySet().iterator().next();
		Properties props = (Properties) m.get(data);
		showStartPage(targetWindow);
		fileLoader = new ContentLoader(targetWindow, this);
		Object targetThread = fileLoader.loadData(data, props);
		if (targetThread != null) {
			loadContent(targetThread);
			if (BrowserLauncher.flowFlag == 0) {
				return;
			}
		}

		finishLoading();
	}

	/**
	 * Marks closing so the reopen event that may follow is skipped, drops the main window and
	 * loads the document URL on the calling thread.
	 */
	public void handleOpenDocument(net.roydesign.mpa evt) {

		closingFlag = true;

		mainWindow = null;
		System.setProperty(strings[192], strings[191]);
		loadUrl(evt.mpb());
	}

	public void handlePrintDocument(net.roydesign.mpa evt) {

	}

	/**
	 * Runs ShowConsoleTask directly on the event thread and otherwise waits for it with
	 * invokeAndWait, which cannot be called on the event thread.
	 */
	public void showConsole() {
		if (mainWindow == null) {
			return;
		}
		final Object targetWindow = mainWindow.getContent();

		Runnable r = new ShowConsoleTask(this, targetWindow);

		if (EventQueue.isDispatchThread()) {
			r.run();
			if (BrowserLauncher.flowFlag == 0) {
				return;
			}
		}
		try {
			EventQueue.invokeAndWait(r);
		} catch (Throwable e) {
			System.err.println(strings[80] + e);
		}

	}

	public static Document getConsole() {
		return console;
	}

	private void showConsoleWindow() {
		if (consoleWindow == null) {
			consoleWindow = new ConsoleWindow(console);
		}
		consoleWindow.show();
		consoleWindow.toFront();
	}

	private void saveGrantedRequests() {

		if (isWebStarted()) {
			PersistentStore.save(grantedRequests, strings[105]);
		}
	}

	/**
	 * Saves granted requests first so they persist even on an early return. Embedded runs outside
	 * web start never exit here. Otherwise the content's worker thread gets up to 2 s to finish
	 * before exit or the delayed-exit timer.
	 */
	private void shutdown(Object wind, boolean immediate, boolean notify) {

		saveGrantedRequests();

		if (isEmbedded() && !isWebStarted()) {

			return;
		}

		if (wind != null) {
			Thread t = (Thread) invokeNoArg(wind, strings[110]);
			if (t != null) {
				try {
					t.join(2000L);
				} catch (InterruptedException e) {
				}
			}
		}

		// With native support and a non-immediate close, exit is deferred by SHUTDOWN_TIMER_DELAY;
		// ShutdownTimerListener receives the notify flag.
		if (isNativeSupported() && !immediate) {

			if (shutdownTimer != null && shutdownTimer.isRunning()) {
				shutdownTimer.stop();
			}
			shutdownTimer = new Timer(SHUTDOWN_TIMER_DELAY, new ShutdownTimerListener(this, notify));

			shutdownTimer.start();

			if (BrowserLauncher.flowFlag == 0) {
				return;
			}
		}

		if (notify) {
			notifyRunningInstance();
		}
		exitApp(0);
	}

	private void exitApp(int code) {

		System.exit(code);
	}

	private boolean dismissActiveDialog(Object win) {

		if (invokeNoArg(win, strings[91]) != null) {

			invokeNoArg(win, strings[90]);
			return true;
		}

		return false;
	}

	/**
	 * FilenameFilter for the open dialog: only names ending in one of the three content suffixes
	 * are listed, compared with case.
	 */
	public boolean accept(File dir, String name) {
		if (name.endsWith(SUFFIX_DOCUMENT)) {
			return true;
		}
		if (name.endsWith(SUFFIX_BUNDLE)) {
			return true;
		}
		if (name.endsWith(SUFFIX_DESCRIPTOR)) {
			return true;
		}
		return false;
	}

	/**
	 * Home and prefix come from the bundle, then bundled-brand and kiosk-brand overrides in that
	 * order, so kiosk wins. The idle timer is created outside the try, so it exists even when UI
	 * setup fails, because stopLoading and stopPlayback use it.
	 */
	private void initUi() {
		try {
			messages = ResourceBundle.getBundle(strings[81], Locale.getDefault());
			defaultHome = messages.getString(strings[83]);
			homePrefix = messages.getString(strings[84]);
			if (isBundledBrand()) {
				defaultHome = strings[88];
				homePrefix = strings[88];
			}
			if (isKioskBrand()) {
				defaultHome = strings[85];
				homePrefix = strings[85];
			}
			String name = messages.getString(strings[82]);
			if (isBundledBrand()) {
				name = strings[86];
			}
			if (isKioskBrand()) {
				name = strings[87];
			}
			mpa(name);
			createActions();
			mpa(createMenuBar(null, null));
			mpe().addActionListener(new AboutItemListener(this));
			mpi().addActionListener(new QuitItemListener(this));
		} catch (Throwable e) {
			e.printStackTrace();
		}
		idleTimer = new Timer(IDLE_TIMER_DELAY, this);
	}

	/**
	 * Builds one menu bar. With content, the five check items are handed to it reflectively;
	 * without content, or with BrowserLauncher.flowFlag nonzero, they and stop are disabled. A
	 * frame also registers the items under fixed names.
	 */
	private JMenuBar createMenuBar(Object oWind, PlayerFrame frame) {
		int flow = BrowserLauncher.flowFlag;
		JCheckBoxMenuItem frameToggleItem = new JCheckBoxMenuItem(messages.getString(strings[217]), false);
		JCheckBoxMenuItem panelToggleItem = new JCheckBoxMenuItem(messages.getString(strings[211]), false);
		JCheckBoxMenuItem primaryOptionItem = new JCheckBoxMenuItem(messages.getString(strings[205]), false);
		JCheckBoxMenuItem secondaryOptionItem = new JCheckBoxMenuItem(messages.getString(strings[220]), false);
		JCheckBoxMenuItem commonOptionItem = new JCheckBoxMenuItem(messages.getString(strings[202]), false);

		if (oWind != null) {
			invokeMethod(oWind, strings[203], new Object[] { frameToggleItem });
			invokeMethod(oWind, strings[204], new Object[] { panelToggleItem });
			invokeMethod(oWind, strings[207], new Object[] { primaryOptionItem });
			invokeMethod(oWind, strings[213], new Object[] { secondaryOptionItem });
			invokeMethod(oWind, strings[208], new Object[] { commonOptionItem });
		}
		if (oWind == null || flow != 0) {
			frameToggleItem.setEnabled(false);
			panelToggleItem.setEnabled(false);
			primaryOptionItem.setEnabled(false);
			secondaryOptionItem.setEnabled(false);
			stopAction.setEnabled(false);
			commonOptionItem.setEnabled(false);
		}

		if (frame != null) {
			frame.registerMenuItem(strings[215], frameToggleItem);
			frame.registerMenuItem(strings[210], panelToggleItem);
			frame.registerMenuItem(strings[209], primaryOptionItem);
			frame.registerMenuItem(strings[201], secondaryOptionItem);
			frame.registerMenuItem(strings[212], commonOptionItem);
		}

		// Partner mode is either a resolved String partnerId or a partner with a badge. It
		// disables new, reload and stop, and disables open and open-URL unless the brand allows
		// file access. A URL launch argument turns stop back on without a badge.
		boolean partnerMode = false;
		if (partnerId != null && partnerId instanceof String) {
			partnerMode = true;
		}
		if (!partnerMode) {
			partnerMode = hasPartnerAndBadge();
		}

		openAction.setEnabled(!partnerMode || isFileAccessBrand());
		openUrlAction.setEnabled(!partnerMode || isFileAccessBrand());
		reloadAction.setEnabled(!partnerMode);
		newAction.setEnabled(!partnerMode);
		stopAction.setEnabled(!partnerMode);

		if (partnerMode) {
			primaryOptionItem.setEnabled(false);
			secondaryOptionItem.setEnabled(false);
		}

		if (hasLaunchArgument() && !hasPartnerAndBadge()) {
			stopAction.setEnabled(true);
		}

		fullScreenAction.setEnabled(false);

		// File menu contents depend on web start: new only outside it; reload, stop and quit
		// inside it, with quit also requiring a non-embedded run. Outside web start, stop appears
		// only with a URL launch argument.
		JMenuBar bar = new net.roydesign.mpy();

		JMenu fileMenu = new net.roydesign.mpx(messages.getString(strings[221]));
		if (!isWebStarted()) {
			fileMenu.add(new net.roydesign.mpcb(newAction));
		}
		fileMenu.add(new net.roydesign.mpcb(openAction));
		fileMenu.add(new net.roydesign.mpcb(openUrlAction));
		if (isWebStarted()) {
			fileMenu.add(new net.roydesign.mpcb(reloadAction));
		}
		fileMenu.addSeparator();
		if (isWebStarted()) {
			fileMenu.add(new net.roydesign.mpcb(stopAction));
			if (flow != 0 && hasLaunchArgument()) {
				fileMenu.add(new net.roydesign.mpcb(stopAction));
			}
		} else if (hasLaunchArgument()) {
			fileMenu.add(new net.roydesign.mpcb(stopAction));
		}
		fileMenu.add(new net.roydesign.mpcb(fullScreenAction));
		fileMenu.addSeparator();
		fileMenu.add(new net.roydesign.mpcb(closeAction));
		if (isWebStarted() && !isEmbedded()) {
			fileMenu.add(new net.roydesign.mpcb(quitAction));
		}
		bar.add(fileMenu);

		JMenu editMenu = new net.roydesign.mpx(messages.getString(strings[218]));
		editMenu.add(new net.roydesign.mpcb(undoAction));
		editMenu.addSeparator();
		editMenu.add(new net.roydesign.mpcb(cutAction));
		editMenu.add(new net.roydesign.mpcb(copyAction));
		editMenu.add(new net.roydesign.mpcb(pasteAction));
		editMenu.add(new net.roydesign.mpcb(deleteAction));
		editMenu.addSeparator();
		editMenu.add(new net.roydesign.mpcb(selectAllAction));
		bar.add(editMenu);

		JMenu viewMenu = new JMenu(messages.getString(strings[216]));
		if (!isWebStarted()) {
			viewMenu.add(primaryOptionItem);
			viewMenu.add(secondaryOptionItem);
		}
		viewMenu.add(commonOptionItem);
		viewMenu.addSeparator();
		viewMenu.add(frameToggleItem);
		viewMenu.add(panelToggleItem);

		// Resolution items exist only without a partner. With BrowserLauncher.flowFlag nonzero,
		// only the first resolution is added.
		if (resolvePartnerId() == null) {
			resolutionItems = new LinkedList();
			resolutionMenu = new JMenu(messages.getString(strings[214]));
			for (int i = 0; i < screenResolutions.size(); i++) {
				JCheckBoxMenuItem item = new JCheckBoxMenuItem((Action) screenResolutions.get(i));
				item.setSelected(false);
				resolutionMenu.add(item);
				resolutionItems.add(item);
				if (flow != 0) {
					break;
				}
			}
			if (oWind != null) {
				invokeMethod(oWind, strings[219], new Object[] { resolutionItems });
				invokeMethod(oWind, strings[206], new Object[] { resolutionMenu });
			}
			viewMenu.add(resolutionMenu);
		}
		viewMenu.addSeparator();
		viewMenu.add(new net.roydesign.mpcb(aboutAction));
		if (!isEmbedded()) {
			viewMenu.add(new net.roydesign.mpcb(settingsAction));
		}
		bar.add(viewMenu);

		return bar;
	}

	/**
	 * True when WebStartSupport.getService() returns non-null. Any Throwable, such as a missing
	 * class, counts as false.
	 */
	public static final boolean isWebStarted() {
		try {
			return WebStartSupport.getService() != null;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Checks once, through a PluginClassLoader on the application's class loader, whether a fixed
	 * class loads. Failures, including linkage errors, are cached as FALSE.
	 */
	public static final boolean isPluginAvailable() {
		if (pluginChecked == null) {
			try {
				if (new PluginClassLoader((appClass == null ? appClass = loadClassOrFail(strings[1]) : appClass).getClassLoader())
						.loadClass(strings[316]) != null) {
					pluginChecked = Boolean.TRUE;
					if (BrowserLauncher.flowFlag != 0) {
						pluginChecked = Boolean.FALSE;
					}
				} else {
					pluginChecked = Boolean.FALSE;
				}
			} catch (Throwable e) {
				pluginChecked = Boolean.FALSE;
			}
		}
		return pluginChecked.booleanValue();
	}

	/**
	 * True only outside web start and only when the URL option carries a value.
	 */
	public final boolean hasLaunchArgument() {
		if (!isWebStarted()) {
			String page = null;
			Argument loc = findArgument(optUrl);
			if (loc != null && loc.getValue() != null) {
				page = loc.getValue();
			}
			if (page != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A partner counts as badged only when resolved and when the badge option appears on the
	 * command line, with or without a value.
	 */
	public final boolean hasPartnerAndBadge() {
		if (resolvePartnerId() != null) {
			return findArgument(badgeParam) != null;
		}
		return false;
	}

	public static final boolean isExtensionPresent() {
		try {
			Class.forName(strings[326]);
			System.err.println(strings[327]);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Always false for the bundled and kiosk brands; otherwise true when
	 * NativeSupport.getService() returns non-null, with any Throwable reported and treated as
	 * false.
	 */
	public static final boolean isNativeSupported() {
		if (isBundledBrand()) {
			return false;
		}
		if (isKioskBrand()) {
			return false;
		}
		try {
			return NativeSupport.getService() != null;
		} catch (Throwable e) {
			System.err.println(strings[341] + e.getMessage());
			return false;
		}
	}

	/**
	 * Both tests read the property at strings[36], which main sets when missing, so they expect
	 * main to have run first. The tray test lowercases the value first; the embedded test does
	 * not.
	 */
	public static final boolean isEmbedded() {
		return System.getProperty(strings[36]).indexOf(strings[37]) != -1;
	}

	public static final boolean isTrayPlatform() {
		return System.getProperty(strings[36]).toLowerCase().indexOf(strings[89]) >= 0;
	}

	/**
	 * Buttons stay opaque by default. On one platform they turn transparent only under a matching
	 * look-and-feel id, two platform markers, an unset override property and a true desktop
	 * property. On another platform, any look and feel other than optLaf turns them transparent.
	 */
	public static final boolean useOpaqueButtons() {
		boolean opaque = true;
		String property = System.getProperty(strings[36]);
		if (property.indexOf(strings[244]) >= 0) {
			if (!strings[243].equalsIgnoreCase(UIManager.getLookAndFeel().getID())) {
				return opaque;
			}
			if ((property.indexOf(strings[241]) >= 0 || property.indexOf(strings[240]) >= 0)
					&& System.getProperty(strings[242]) == null
					&& ((Boolean) Toolkit.getDefaultToolkit().getDesktopProperty(strings[239])).booleanValue()) {
				opaque = false;
			}
			if (BrowserLauncher.flowFlag == 0) {
				return opaque;
			}
		}
		if (property.indexOf(strings[37]) >= 0 && !optLaf.equalsIgnoreCase(UIManager.getLookAndFeel().getID())) {
			opaque = false;
		}
		return opaque;
	}

	/**
	 * Every shortcut uses the platform's menu shortcut modifier. Undo and delete are created
	 * disabled, because undo() and deleteSelection() have empty bodies.
	 */
	private void createActions() {
		int mask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
		newAction = new NewAction(this, messages.getString(strings[24]), KeyStroke.getKeyStroke(KeyEvent.VK_N, mask));
		openAction = new OpenAction(this, messages.getString(strings[5]), KeyStroke.getKeyStroke(KeyEvent.VK_O, mask));
		openUrlAction = new OpenUrlAction(this, messages.getString(strings[12]), KeyStroke.getKeyStroke(KeyEvent.VK_L, mask));
		reloadAction = new ReloadAction(this, messages.getString(strings[3]), KeyStroke.getKeyStroke(KeyEvent.VK_K, mask));
		closeAction = new CloseAction(this, messages.getString(strings[26]), KeyStroke.getKeyStroke(KeyEvent.VK_W, mask));
		quitAction = new QuitAction(this, messages.getString(strings[7]), KeyStroke.getKeyStroke(KeyEvent.VK_Q, mask));
		stopAction = new StopAction(this, messages.getString(strings[8]), null);
		saveAction = new ShortcutAction(this, messages.getString(strings[13]), KeyStroke.getKeyStroke(KeyEvent.VK_S, mask));
		licenseAction = new LicenseAction(this, messages.getString(strings[21]));
		settingsAction = new SettingsAction(this, messages.getString(strings[11]));
		historyAction = new HistoryAction(this, messages.getString(strings[6]));
		helpAction = new HelpAction(this, messages.getString(strings[4]));
		undoAction = new UndoAction(this, messages.getString(strings[23]), KeyStroke.getKeyStroke(KeyEvent.VK_Z, mask));
		cutAction = new CutAction(this, messages.getString(strings[20]), KeyStroke.getKeyStroke(KeyEvent.VK_X, mask));
		copyAction = new CopyAction(this, messages.getString(strings[9]), KeyStroke.getKeyStroke(KeyEvent.VK_C, mask));
		pasteAction = new PasteAction(this, messages.getString(strings[18]), KeyStroke.getKeyStroke(KeyEvent.VK_V, mask));
		deleteAction = new DeleteAction(this, messages.getString(strings[2]));
		selectAllAction = new SelectAllAction(this, messages.getString(strings[16]), KeyStroke.getKeyStroke(KeyEvent.VK_A, mask));
		undoAction.setEnabled(false);
		deleteAction.setEnabled(false);
		defaultAction = new DefaultAction(this);
		statusAction = new StatusAction(this);
		fullScreenAction = new FullScreenAction(this);
		fullScreenAction.putValue(strings[22], messages.getString(strings[25]));
		aboutAction = new AboutAction(this);
		aboutAction.putValue(strings[22], messages.getString(strings[17]));
		// Four screen sizes, width by height: 128x128, 176x208, 176x220 and 240x320.
		screenResolutions = new ArrayList(4);
		screenResolutions.add(new ScreenResolutionAction(strings[10], 128, 128, this));
		screenResolutions.add(new ScreenResolutionAction(strings[15], 176, 208, this));
		screenResolutions.add(new ScreenResolutionAction(strings[14], 176, 220, this));
		screenResolutions.add(new ScreenResolutionAction(strings[19], 240, 320, this));
	}

	public Collection getArguments() {
		return parsedArguments;
	}

	/**
	 * The load option and, outside web start, the file option are copied into system properties;
	 * empty values are skipped.
	 */
	public void setArguments(String[] argv) {
		parsedArguments = parseArguments(argv);
		Argument loc = findArgument(optLoad);
		if (loc != null && loc.getValue() != null && !loc.getValue().equals("")) {
			System.setProperty(strings[300], loc.getValue());
		}
		if (!isWebStarted()) {
			Argument fileArg = findArgument(optFile);
			if (fileArg != null && fileArg.getValue() != null && !fileArg.getValue().equals("")) {
				System.setProperty(strings[299], fileArg.getValue());
			}
		}
	}

	/**
	 * Strips every leading dash but always keeps at least one character, so --x becomes x and a
	 * lone - stays. Options that take a value consume the next argument; when the option is last,
	 * its value is null.
	 */
	public Collection parseArguments(String[] argv) {
		int flow = BrowserLauncher.flowFlag;
		if (argv != null && argv.length != 0) {
			Collection list = new LinkedList();
			int i = 0;
			while (i < argv.length) {
				String value = null;
				String name = argv[i].trim();
				while (name.length() > 1 && name.charAt(0) == '-') {
					name = name.substring(1);
					if (flow != 0) {
						break;
					}
				}
				// Two fixed names are cleared and so never added to the list. Every other
				// non-empty name becomes an Argument, even unknown ones.
				if (name.equals(strings[189]) || name.equals(strings[190])) {
					name = "";
				}
				if (name.equalsIgnoreCase(optPartner) || name.equalsIgnoreCase(optConfig) || name.equalsIgnoreCase(optMimefile)
						|| name.equalsIgnoreCase(optLoad) || name.equalsIgnoreCase(optUrl) || name.equalsIgnoreCase(optFile)) {
					i++;
					if (i < argv.length) {
						value = argv[i].trim();
					}
				}
				if (name.length() > 0) {
					list.add(new Argument(this, name, value));
				}
				i++;
				if (flow != 0) {
					return list;
				}
			}
			return list;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * Returns the first case-insensitive match, so a repeated option resolves to its first
	 * occurrence.
	 */
	public Argument findArgument(String name) {
		for (Argument arg : (Collection<Argument>) parsedArguments) {
			if (arg.getName().equalsIgnoreCase(name)) {
				return arg;
			}
		}
		return null;
	}

	/**
	 * Nine names are known: look and feel, redirect, config, mime file, partner, badge, load, URL
	 * and file. The help and use-plugin names are not in this list.
	 */
	public boolean isKnownOption(String name) {
		if (!optLaf.equalsIgnoreCase(name) && !optRedirect.equalsIgnoreCase(name) && !optConfig.equalsIgnoreCase(name)
				&& !optMimefile.equalsIgnoreCase(name) && !optPartner.equalsIgnoreCase(name) && !badgeParam.equalsIgnoreCase(name)
				&& !optLoad.equalsIgnoreCase(name) && !optUrl.equalsIgnoreCase(name) && !optFile.equalsIgnoreCase(name)) {
			return false;
		}
		return true;
	}

	/**
	 * Activation makes the activated frame the main window, so commands follow the frame the user
	 * last used.
	 */
	public void windowActivated(WindowEvent event) {
		mainWindow = (PlayerFrame) event.getWindow();
	}

	public void windowClosed(WindowEvent event) {
		if (mainWindow == event.getWindow()) {
			mainWindow = null;
		}
	}

	/**
	 * Runs the same cleanup as closeWindow for the closing frame's content. It removes mainWindow
	 * from openWindows, which is the closing frame when that frame was active, and shuts down with
	 * a delay when no windows remain or the kiosk brand is active.
	 */
	public void windowClosing(WindowEvent event) {
		Object targetWindow = ((PlayerFrame) event.getWindow()).getContent();
		invokeNoArg(targetWindow, strings[77]);
		invokeNoArg(targetWindow, strings[74]);
		invokeNoArg(targetWindow, strings[75]);
		invokeNoArg(targetWindow, strings[76]);
		openWindows.remove(mainWindow);
		if (openWindows.isEmpty() || isKioskBrand()) {
			shutdown(targetWindow, false, false);
		}
		if (mainWindow == event.getWindow()) {
			mainWindow = null;
		}
	}

	/**
	 * Deactivation handling is queued so it runs after the focus change has finished.
	 */
	public void windowDeactivated(WindowEvent event) {
		PlayerFrame source = (PlayerFrame) event.getSource();
		EventQueue.invokeLater(new DeactivateTask(this, source));
	}

	public void windowDeiconified(WindowEvent event) {
	}

	public void windowIconified(WindowEvent event) {
	}

	/**
	 * Registers the frame. When no load is running and the content reports it is not already
	 * active, the launch page is loaded.
	 */
	public void windowOpened(WindowEvent event) {
		openWindows.add(event.getWindow());
		if (!loadingFlag) {
			Object targetWindow = ((PlayerFrame) event.getSource()).getContent();
			if (!((Boolean) invokeNoArg(targetWindow, strings[275])).booleanValue()) {
				checkAndLoad(targetWindow);
			}
		}
	}

	/**
	 * Idle timer ticks write a second value to idleProperty and stop the timer. Any other event's
	 * action command is opened as a URL, and an invalid command is only logged.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == idleTimer) {

			System.setProperty(idleProperty, strings[251]);
			if (idleTimer.isRunning()) {
				idleTimer.stop();
			}
			return;
		}

		try {
			openUrl(new URL(e.getActionCommand()));
		} catch (Throwable err) {

			System.err.println(strings[325] + err);
		}
	}

	/**
	 * Help output ends the program before any setup. Fixed system properties are then written
	 * before anything reads them.
	 */
	public static void main(String[] argv) {
		int flow = BrowserLauncher.flowFlag;

		args = argv;

		if (printHelpIfRequested(args)) {

			return;
		}

		System.setProperty(strings[246], strings[102]);
		System.setProperty(strings[247], strings[251]);
		System.setProperty(strings[261], strings[102]);
		System.setProperty(strings[256], strings[251]);
		System.setProperty(strings[252], strings[251]);
		System.setProperty(strings[268], strings[250]);
		System.setProperty(strings[262], strings[255]);
		System.setProperty(strings[259], strings[102]);
		System.setProperty(strings[263], strings[267]);
		System.setProperty(strings[264], strings[249]);

		// The first argument containing the partner option text passes its next argument to a
		// system property for the brand checks. A partner option in last position, such as args of
		// length 1, stops the scan with nothing set.
		int i = 0;
		while (i < args.length) {
			if (args[i].toLowerCase().indexOf(optPartner) != -1) {

				if (args.length < i + 2) {

					break;
				}

				System.setProperty(strings[182], args[i + 1]);

				if (flow == 0) {
					break;
				}
			}
			i++;
			if (flow != 0) {
				break;
			}
		}

		Locale loc = Locale.getDefault();

		if (loc != null) {
			System.setProperty(strings[254], loc.getLanguage() + "" + loc.getCountry());
		}

		consoleWindow = null;

		// From here on, System.out writes into the console document through ConsoleOutputStream,
		// which also receives the original System.out.
		console = new PlainDocument();

		ConsoleOutputStream ps = new ConsoleOutputStream(console, System.out);

		System.setOut(new PrintStream(ps, true));

		try {

			WebStartSupport.getService();

			int idx = 0;
			try {

				while (idx < args.length && args[idx].indexOf(optPartner) == -1) {
					idx++;
					if (flow != 0) {
						break;
					}
				}

				if (idx == args.length) {

					isNativeSupported();
					if (flow != 0) {
						System.err.println(strings[245]);
					}
				} else {
					System.err.println(strings[245]);
				}

			} catch (Throwable e) {
				System.err.println(strings[253]);
			}

		} catch (Throwable e) {

		}
		// In web-started mode, an all-permissions policy and PlayerSecurityManager are installed
		// before the app object is built.
		if (isWebStarted()) {

			Policy.setPolicy(new AllPermissionsPolicy());
			System.setSecurityManager(new PlayerSecurityManager());
		}

		System.out.println(strings[265] + (appClass == null ? appClass = loadClassOrFail(strings[1]) : appClass).getPackage()
				.getImplementationVersion());

		String lnf = null;

		int idx = 0;
		String arg;
		// The look-and-feel option selects the cross-platform look and feel. Otherwise platform
		// markers in strings[36] pick the system look and feel or the cross-platform one. A
		// failure to apply it is only reported.
		while (idx < args.length) {
			arg = args[idx].trim();
			while (arg.length() > 1 && arg.charAt(0) == '-') {
				arg = arg.substring(1);
				if (flow != 0) {
					break;
				}
			}

			if (arg.equalsIgnoreCase(optLaf)) {
				lnf = UIManager.getCrossPlatformLookAndFeelClassName();
			}

			idx++;
			if (flow != 0) {
				break;
			}
		}

		if (System.getProperty(strings[36]) == null) {
			System.setProperty(strings[36], "");
		}

		if (lnf == null) {
			String property = System.getProperty(strings[36]).toLowerCase();
			if (property.indexOf(strings[243]) != -1 || property.indexOf(strings[266]) != -1) {
				lnf = UIManager.getSystemLookAndFeelClassName();

				if (flow != 0) {
					lnf = UIManager.getCrossPlatformLookAndFeelClassName();
				}
			} else {
				lnf = UIManager.getCrossPlatformLookAndFeelClassName();
			}
		}

		try {
			UIManager.setLookAndFeel(lnf);
		} catch (Exception e) {
			System.err.println(strings[248] + lnf + strings[258] + e.getMessage());
		}

		// The constructor does all setup; handleArgumentList then queues the component binding and
		// the opening of the arguments on the event thread.
		PowerPlayerApp player = new PowerPlayerApp(args);
		player.handleArgumentList(player.getArguments(), false);

		try {
			if (player.resolvePartnerId() != null && player.getPartnerProperties() != null) {
				String tmpValue = player.getPartnerProperties().getProperty(strings[257]);
				if (tmpValue != null) {
					Boolean.parseBoolean(tmpValue.trim());
				}
			}
		} catch (Throwable e) {
			System.err.println(strings[260]);
			e.printStackTrace();
		}

	}

	/**
	 * Replaces a UIManager font with the same font grown by delta points, such as 12 + 1.5 = 13.5.
	 * Missing keys are skipped.
	 */
	private static void adjustFont(String key, float delta) {
		Font font = UIManager.getFont(key);
		if (font == null) {
			return;
		}
		UIManager.put(key, new FontUIResource(font.deriveFont(font.getSize2D() + delta)));
	}

	/**
	 * InetAddress.getByName(null) gives the loopback address, so only local processes can connect.
	 * Binding fails when port 42837 is already taken, which is reported and returns false.
	 */
	private static boolean startSingleInstanceServer() {
		try {

			singleInstanceSocket = new ServerSocket(42837, 50, InetAddress.getByName(null));
		} catch (Exception e) {
			CommandRunner.log(strings[150], strings[138], null, strings[291], e);
			System.err.println(strings[292] + e.getMessage());

			return false;
		}

		new Thread(new SingleInstanceServerTask(), strings[293]).start();

		return true;
	}

	// Serves commands sent by other launches of the application.
	private static void runSingleInstanceServer() {
		// Each connection sends one line that must start with the partner key. The rest is trimmed
		// and split on single spaces, and the first token is the command. Lines with another key
		// are closed without a reply. The loop runs forever on this thread.
		int flow = BrowserLauncher.flowFlag;
		Socket socket = null;
		while (true) {
			try {
				socket = singleInstanceSocket.accept();
			} catch (IOException e) {
				System.err.println(strings[284] + e.getMessage());
				continue;
			}
			try {
				BufferedReader inReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				String line = inReader.readLine();
				String partnerKey = instance().getPartnerKey();
				String command = line == null ? "" : line.trim();
				if (!command.startsWith(partnerKey)) {
					socket.close();
					continue;
				}

				String[] parts = command.substring(partnerKey.length()).trim().split(" ");
				boolean checkExit = true;
				// CMD_OPEN with an address opens it through openLocation on this thread; without
				// one it reopens the window. Either way one reply line is sent, and the exit check
				// is skipped when BrowserLauncher.flowFlag is zero.
				if (NativeTray.CMD_OPEN.equals(parts[0])) {
					if (parts.length > 1) {
						instance().openLocation(parts[1]);
						if (flow != 0) {
							instance().handleReopenApplication(null, false);
						}
					} else {
						instance().handleReopenApplication(null, false);
					}
					PrintWriter outWrite = new PrintWriter(socket.getOutputStream(), true);
					outWrite.println(strings[102]);
					outWrite.flush();
					outWrite.close();
					checkExit = flow != 0;
				}
				// CMD_EXIT answers first, then closes every window. closeAllWindows ends in
				// shutdown, so the reply must go out before that.
				if (checkExit && NativeTray.CMD_EXIT.equals(parts[0])) {
					PrintWriter outWrite = new PrintWriter(socket.getOutputStream(), true);
					outWrite.println(strings[102]);
					outWrite.flush();
					outWrite.close();
					instance().closeAllWindows();
				}
				inReader.close();
				socket.close();
			} catch (IOException e) {
				CommandRunner.log(strings[150], strings[138], null, strings[285], e);
				System.err.println(strings[283] + e.getMessage());
			}
		}
	}

	/**
	 * Only in web start on a tray platform. The message goes to port 42838, which is not the 42837
	 * this process listens on, in the form key, space, CMD_EXIT and a newline. One reply line is
	 * awaited before closing.
	 */
	private void notifyRunningInstance() {
		if (isWebStarted() && isTrayPlatform()) {
			String partnerKey = instance().getPartnerKey();
			Socket socket = null;
			try {
				socket = new Socket(strings[148], 42838);
			} catch (Exception e) {
			}
			if (socket != null) {
				try {
					PrintWriter outWrite = new PrintWriter(socket.getOutputStream(), true);
					outWrite.write(partnerKey);
					outWrite.write(" ");
					outWrite.write(NativeTray.CMD_EXIT);
					outWrite.write("\n");
					outWrite.flush();
					BufferedReader inReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
					inReader.readLine();
					outWrite.close();
					inReader.close();
					socket.close();
				} catch (Exception e) {
					CommandRunner.log(strings[150], strings[138], null, strings[340], e);
					System.err.println(strings[339] + e.getMessage());
				}
			}
		}
	}

	/**
	 * Starts this process's server, then pings port 42838. A reply equal to strings[102] means a
	 * client is already running, so nothing is installed.
	 */
	private static void installLauncher() {
		int flow = BrowserLauncher.flowFlag;

		System.err.println(strings[119]);

		if (!startSingleInstanceServer()) {
			return;
		}

		String partnerKey = instance().getPartnerKey();

		boolean existingClient = false;
		Socket socket = null;

		try {
			socket = new Socket(strings[148], 42838);
		} catch (Exception e) {

		}

		if (socket != null) {
			try {
				PrintWriter outWrite = new PrintWriter(socket.getOutputStream(), true);
				outWrite.write(partnerKey);
				outWrite.write(" ");
				outWrite.write(NativeTray.CMD_PING);
				outWrite.write("\n");
				outWrite.flush();

				BufferedReader inReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				String response = inReader.readLine();

				if (strings[102].equals(response)) {
					existingClient = true;
				}

				outWrite.close();
				inReader.close();
				socket.close();

			} catch (Exception e) {
				CommandRunner.log(strings[150], strings[138], null, strings[144], e);
				System.err.println(strings[125] + e.getMessage());
			}
		}

		if (existingClient) {

			System.err.println(strings[120]);
			return;
		}

		// A non-default partner gets its own bundle file name with the bundle suffix.
		String bundleName = strings[145];
		if (!NativeTray.DEFAULT_KEY.equals(partnerKey)) {
			bundleName = strings[137] + partnerKey + SUFFIX_BUNDLE;
		}

		try {
			String h = System.getProperty(strings[139]);
			if (h == null) {
				CommandRunner.log(strings[150], strings[138], null, strings[126], null);
				System.err.println(strings[122]);
				return;
			}

			// The home directory comes from a system property. A separator from another property
			// is appended when the value does not already end with one, and the directory is
			// created if missing.
			if (!h.endsWith("") && !h.endsWith("")) {
				h += System.getProperty(strings[118]);
			}

			File f = new File(h);
			if (!f.exists()) {
				f.mkdir();
			}

			String cver = null;
			File fb = new File(h + bundleName);
			if (fb.exists()) {
				FileInputStream fi = new FileInputStream(fb);
				cver = new JarInputStream(fi).getManifest().getMainAttributes().getValue(strings[121]);
				fi.close();
			}

			InputStream is = (appClass == null ? appClass = loadClassOrFail(strings[1]) : appClass).getResourceAsStream(strings[147]);
			if (is != null) {
				JarInputStream ji = new JarInputStream(is);
				Manifest m = ji.getManifest();
				String bundledVersion = m.getMainAttributes().getValue(strings[121]);
				boolean useOld = false;
				// The installed bundle is rewritten only when its manifest version attribute
				// differs from the packaged one. A missing bundle has a null version and so always
				// differs.
				if (!bundledVersion.equals(cver)) {

					File target = new File(h + bundleName);
					target.createNewFile();
					OutputStream os = new FileOutputStream(target);
					JarOutputStream jo = new JarOutputStream(os, m);

					byte tmp[] = new byte[4096];
					ZipEntry je;

					// Copies each packaged entry in 4096-byte blocks, skipping one named entry.
					// The icon and a generated list entry are then added.
					while ((je = ji.getNextJarEntry()) != null) {
						if (strings[142].equals(je.getName())) {
							continue;
						}
						jo.putNextEntry(je);
						int len;
						while ((len = ji.read(tmp, 0, 4096)) != -1) {
							jo.write(tmp, 0, len);
							if (flow != 0) {
								break;
							}
						}
						jo.closeEntry();
						if (flow != 0) {
							break;
						}
					}

					String iconName = null;
					byte icb[] = instance().loadIconBytes();
					if (icb != null) {

						iconName = strings[133];
						ZipEntry iconEntry = new JarEntry(iconName);
						iconEntry.setTime(Calendar.getInstance().getTime().getTime());

						jo.putNextEntry(iconEntry);

						jo.write(icb, 0, icb.length);

						jo.closeEntry();
					}

					String pn = instance().getPartnerName();
					String pd = instance().getPartnerDescription();
					int interval = instance().getUpdateInterval();

					// The list entry is built as: fixed text, partner key, optional name and
					// description each after their own label, the update interval, and the icon
					// name, ending with a newline. A missing icon leaves iconName null in that
					// text.
					StringBuffer sb = new StringBuffer();
					sb.append(strings[135]);
					sb.append(partnerKey);

					if (pn != null) {
						sb.append(strings[127]);
						sb.append(pn);
					}

					if (pd != null) {
						sb.append(strings[149]);
						sb.append(pd);
					}

					sb.append(strings[146]);
					sb.append(Integer.toString(interval));

					sb.append(strings[140]);
					sb.append("");
					sb.append(iconName);
					sb.append("\n");

					ZipEntry listEntry = new JarEntry(strings[130]);
					listEntry.setTime(Calendar.getInstance().getTime().getTime());

					byte plcontent[] = sb.toString().getBytes();

					jo.putNextEntry(listEntry);
					jo.write(plcontent, 0, plcontent.length);

					jo.closeEntry();

					jo.flush();
					jo.close();
					os.flush();
					os.close();
					ji.close();
					is.close();

					if (flow != 0) {
						useOld = true;
					}
				} else {
					ji.close();
					useOld = true;
				}

				byte tmp[] = new byte[4096];
				File scriptFile = new File(h + strings[136]);
				// The script and the library are extracted when missing, or when the bundle was
				// just rewritten. A missing packaged resource is logged and ends the install.
				if (!scriptFile.exists() || !useOld) {
					InputStream in = (appClass == null ? appClass = loadClassOrFail(strings[1]) : appClass)
							.getResourceAsStream(strings[134]);
					if (in == null) {

						CommandRunner.log(strings[150], strings[138], null, strings[143], null);
						System.err.println(strings[143]);
						return;
					}
					scriptFile.createNewFile();
					FileOutputStream fos = new FileOutputStream(scriptFile);
					int len;
					while ((len = in.read(tmp, 0, 4096)) > 0) {
						fos.write(tmp, 0, len);
						if (flow != 0) {
							break;
						}
					}
					fos.flush();
					fos.close();
					in.close();

					if (flow != 0) {

						CommandRunner.log(strings[150], strings[138], null, strings[143], null);
						System.err.println(strings[143]);
						return;
					}

				}

				File libraryFile = new File(h + strings[151]);
				if (!libraryFile.exists() || !useOld) {
					InputStream in = (appClass == null ? appClass = loadClassOrFail(strings[1]) : appClass)
							.getResourceAsStream(strings[132]);
					if (in == null) {

						CommandRunner.log(strings[150], strings[138], null, strings[131], null);
						System.err.println(strings[131]);
						return;
					}
					libraryFile.createNewFile();
					FileOutputStream fos = new FileOutputStream(libraryFile);
					int len;
					while ((len = in.read(tmp, 0, 4096)) > 0) {
						fos.write(tmp, 0, len);
						if (flow != 0) {
							break;
						}
					}
					fos.flush();
					fos.close();
					in.close();

					if (flow != 0) {

						CommandRunner.log(strings[150], strings[138], null, strings[131], null);
						System.err.println(strings[131]);
						return;

					}

				}

				// Runs a fixed command plus the bundle name, with the home directory as working
				// directory.
				Runtime.getRuntime().exec(strings[141] + bundleName, null, f);

				System.err.println(strings[117]);

				if (flow == 0) {
					return;
				}
			}

			// Reached when the packaged bundle resource is missing, or on the fallthrough when
			// BrowserLauncher.flowFlag is nonzero.
			CommandRunner.log(strings[150], strings[138], null, strings[124], null);
			System.err.println(strings[123]);

		} catch (Exception ex) {
			CommandRunner.log(strings[150], strings[138], null, strings[129], ex);
			System.err.println(strings[128]);
			ex.printStackTrace();
		}

	}

	public void handleArguments(String[] argv, boolean fromTray) {
		handleArgumentList(parseArguments(argv), fromTray);
	}

	/**
	 * Cancels any pending delayed exit so new arguments keep the app running, and stops current
	 * playback. The binding task is queued before the opening task, so components are bound before
	 * anything opens.
	 */
	public void handleArgumentList(Collection arguments, boolean fromTray) {
		if (shutdownTimer != null) {
			if (shutdownTimer.isRunning()) {
				shutdownTimer.stop();
			}
			shutdownTimer = null;
		}
		if (mainWindow != null && mainWindow.getContent() != null) {
			stopPlayback();
		}
		SwingUtilities.invokeLater(new BindComponentsTask(this, fromTray));
		SwingUtilities.invokeLater(new OpenArgumentsTask(this, arguments));
	}

	/**
	 * Dashes are stripped as in parseArguments. The first help argument prints the usage text and
	 * returns true, which makes main return.
	 */
	private static boolean printHelpIfRequested(String[] argv) {
		int flow = BrowserLauncher.flowFlag;
		if (argv != null) {
			int i = 0;
			while (i < argv.length) {

				String arg = argv[i].trim();

				while (arg.length() > 1 && arg.charAt(0) == '-') {
					arg = arg.substring(1);
					if (flow != 0) {
						break;
					}
				}

				if (arg.equalsIgnoreCase(optHelp) || arg.equalsIgnoreCase("")) {
					System.out.println(strings[171]);
					System.out.println("");
					System.out.println(strings[175]);
					System.out.println(strings[176]);
					System.out.println("");
					System.out.println(strings[180]);
					System.out.println(strings[168]);
					System.out.println(strings[170]);
					System.out.println(strings[169]);
					System.out.println(strings[174]);
					System.out.println(strings[179]);
					System.out.println(strings[167]);
					System.out.println("");
					System.out.println(strings[173]);
					System.out.println(strings[172]);
					System.out.println(strings[178]);
					System.out.println(strings[177]);
					return true;
				}

				i++;
				if (flow != 0) {
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Reads the whole stream in 255-character chunks. It decodes a JFrame with XMLDecoder, takes
	 * its content pane and disposes the frame. On failure it shows an error dialog and returns
	 * null.
	 */
	protected static JPanel loadPanel(final InputStream is) {

		String errorMsg = null;
		JPanel panel = null;

		try {
			InputStreamReader reader = new InputStreamReader(new BufferedInputStream(is));
			int len;
			StringBuffer sb = new StringBuffer();
			char tmp[] = new char[255];
			while ((len = reader.read(tmp, 0, 255)) != -1) {
				sb.append(tmp, 0, len);
				if (BrowserLauncher.flowFlag != 0) {
					break;
				}
			}

			String beanStr = sb.toString();

			if (panel == null) {
				JFrame jf = (JFrame) new XMLDecoder(new ByteArrayInputStream(beanStr.getBytes())).readObject();
				panel = (JPanel) jf.getContentPane();

				jf.hide();
				jf.dispose();
			}

		} catch (Exception e) {
			errorMsg = strings[296] + e.getMessage();

			System.err.println(strings[298] + e);
		}

		if (errorMsg != null) {

			JOptionPane.showMessageDialog(null, errorMsg, strings[297], JOptionPane.ERROR_MESSAGE);

		}

		return panel;

	}

	public static void bindNamedComponents(Container top, Object target) {
		bindComponents(top, target);
	}

	// Assigns each named component to the public field of the same name on the target.
	private static void bindComponents(Container container, Object target) {

		// Walks the container tree depth-first. Each named component is stored in the public field
		// with the same name on the target, and each failure kind is logged with its own message
		// without stopping the walk. getField sees public fields only.
		int count = container.getComponentCount();

		for (int i = 0; i < count; i++) {
			Component comp = container.getComponent(i);
			String compName = comp.getName();

			if (compName != null) {
				try {
					target.getClass().getField(compName).set(target, comp);
				} catch (NoSuchFieldException nsf) {
					System.err.println(strings[233] + comp.getName() + strings[238] + target.getClass() + "");
				} catch (SecurityException se) {
					System.err.println(strings[237] + comp.getName() + strings[238] + target.getClass() + "");
				} catch (IllegalAccessException ie) {
					System.err.println(strings[235] + comp.getName() + strings[238] + target.getClass() + "");
				} catch (IllegalArgumentException ie) {
					System.err.println(strings[234] + comp.getName() + strings[238] + target.getClass()
							+ strings[232] + comp.getClass() + "");
				} catch (Throwable e) {
					System.err.println(strings[236] + comp.getName() + strings[238] + target.getClass()
							+ strings[232] + comp.getClass() + "");
					e.printStackTrace();
				}

			}

			if (comp instanceof Container) {
				bindComponents((Container) comp, target);
			}
			if (BrowserLauncher.flowFlag != 0) {
				break;
			}
		}
	}

	/**
	 * Answers are cached per permission name and window uid, and a stored setting accepts without
	 * asking.
	 */
	public boolean confirmSite(String name) {

		if (approvedSites == null) {
			approvedSites = new HashMap();
			deniedSites = new HashMap();
		}

		Object oWind = mainWindow.getContent();

		Object oUid = invokeNoArg(oWind, strings[96]);

		Set permSet = (Set) approvedSites.get(name);
		if (permSet != null && permSet.contains(oUid)) {

			return true;
		}

		Set denySet = (Set) deniedSites.get(name);
		if (denySet != null && denySet.contains(oUid)) {

			return false;
		}

		if (permSet == null) {
			permSet = new HashSet();
			approvedSites.put(name, permSet);
		}

		Map m = (Map) invokeNoArg(oWind, strings[94]);
		Boolean siteAccept = (Boolean) m.get(permissionKeys.get(name));
		if (siteAccept != null && siteAccept.booleanValue()) {

			permSet.add(oUid);
			return true;
		}

		Object[] buts = { strings[97], strings[95], strings[99] };

		int opt = JOptionPane.showOptionDialog(mainWindow, strings[98] + permissionNames.get(name)
				+ strings[100] + strings[93] + permissionNames.get(name) + "", strings[92] + permissionTitles.get(name),
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, buts, buts[0]);

		// YES allows for this window, the third button (CANCEL_OPTION) also stores a lasting
		// accept in the settings map, and NO or closing the dialog denies. Denying APP_PATH also
		// denies SEVEN_ZIP for the same window.
		if (opt == JOptionPane.YES_OPTION) {

			permSet.add(oUid);

			return true;
		} else if (opt == JOptionPane.CANCEL_OPTION) {

			m.put(permissionKeys.get(name), Boolean.TRUE);
			permSet.add(oUid);
			return true;
		} else {

			if (denySet == null) {
				denySet = new HashSet();
				deniedSites.put(name, denySet);
			}
			denySet.add(oUid);

			if (APP_PATH.equals(name)) {

				Set linkedSet = (Set) deniedSites.get(SEVEN_ZIP);
				if (linkedSet == null) {
					linkedSet = new HashSet();
					deniedSites.put(SEVEN_ZIP, linkedSet);
				}

				linkedSet.add(oUid);
			}
			return false;
		}

	}

	/**
	 * Checks cached approvals and denials, a content property that can deny outright, and a stored
	 * setting, before asking.
	 */
	public boolean confirmPlugin() {

		Object oWind = mainWindow.getContent();

		Object oUid = invokeNoArg(oWind, strings[96]);
		if (approvedPlugins.contains(oUid)) {

			return true;
		}

		if (deniedPlugins.contains(oUid)) {

			return false;
		}

		String st = ((Properties) invokeNoArg(oWind, strings[104])).getProperty(optUsePlugin);

		if (st != null) {
			st = st.trim().toLowerCase();

			if (strings[102].equals(st)) {

				deniedPlugins.add(oUid);
				return false;
			}
		}

		Map m = (Map) invokeNoArg(oWind, strings[94]);
		Boolean pluginAccept = (Boolean) m.get(strings[101]);
		if (pluginAccept != null && pluginAccept.booleanValue()) {

			approvedPlugins.add(oUid);
			return true;
		}

		Runnable r = new PluginPermissionTask(this);

		pluginAnswer = 1;
		boolean wait = true;
		if (EventQueue.isDispatchThread()) {
			r.run();
			wait = BrowserLauncher.flowFlag != 0;
		}
		if (wait) {
			try {
				EventQueue.invokeAndWait(r);
			} catch (Throwable e) {
				System.err.println(strings[103] + e);
			}
		}

		if (pluginAnswer == 0) {

			approvedPlugins.add(oUid);
			return true;
		} else if (pluginAnswer == 2) {

			m.put(strings[101], Boolean.TRUE);
			approvedPlugins.add(oUid);
			return true;
		} else {

			deniedPlugins.add(oUid);
			return false;
		}

	}

	/**
	 * Reads the digits after the second dot. For example, 1.2.345beta gives 345. With only one
	 * dot, the search gives -1 and the whole string is used, so 1.2 gives 1. No digits or a
	 * missing version prints a message and returns Integer.MAX_VALUE.
	 */
	public static final int getBuildNumber() {

		int client_ver = Integer.MAX_VALUE;
		try {

			String clientfullVersion = (appClass == null ? appClass = loadClassOrFail(strings[1]) : appClass).getPackage()
					.getImplementationVersion();
			int idx1 = clientfullVersion.indexOf('.', clientfullVersion.indexOf('.') + 1);

			clientfullVersion = clientfullVersion.substring(idx1 + 1);

			StringBuffer clientver_buffer = new StringBuffer();
			char chars[] = clientfullVersion.toCharArray();

			int cnt = 0;
			while (cnt < chars.length && Character.isDigit(chars[cnt])) {
				clientver_buffer.append(chars[cnt]);
				cnt++;
				if (BrowserLauncher.flowFlag != 0) {
					break;
				}
			}
			return Integer.parseInt(clientver_buffer.toString());

		} catch (Throwable e) {
			System.err.println(strings[0]);
		}

		return client_ver;

	}

	protected static final Object invokeNoArg(Object target, String methodName) {
		return invokeMethod(target, methodName, null);
	}

	/**
	 * With arguments, it searches public methods for one with the same name and arity whose
	 * parameter types accept each argument's runtime class. Primitive parameters never accept
	 * boxed arguments, and a null argument fails. Any failure, including no match, is printed and
	 * returns null.
	 */
	protected static final Object invokeMethod(Object target, String methodName, Object[] callArgs) {
		int flow = BrowserLauncher.flowFlag;
		try {
			if (callArgs != null) {

				Method m = null;
				Method ms[] = target.getClass().getMethods();
				for (int i = 0; i < ms.length; i++) {
					if (methodName.equals(ms[i].getName())) {

						Class[] pc = ms[i].getParameterTypes();
						if (pc.length == callArgs.length) {
							for (int j = 0; j < callArgs.length; j++) {
								if (!pc[j].isAssignableFrom(callArgs[j].getClass())) {
									break;
								}
								if (j == (callArgs.length - 1)) {
									m = ms[i];
									if (flow == 0) {
										break;
									}
								}
								if (flow != 0) {
									break;
								}
							}
						}
						if (m != null) {
							break;
						}
					}
					if (flow != 0) {
						break;
					}
				}
				return m.invoke(target, callArgs);
			}
			// Without arguments, getMethod finds a public method with no parameters.
			return target.getClass().getMethod(methodName, NO_PARAMS).invoke(target, NO_ARGS);
		} catch (Throwable e) {
			System.err.println(strings[228] + methodName + strings[227]);
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so it can be used inside
	 * the lazy-cache conditional expressions.
	 */
	static Class loadClassOrFail(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static String getDefaultHome() {
		return defaultHome;
	}

	/**
	 * Static bridges that let other classes in the package read and change this app's private
	 * state and call its private methods. Each setter returns the value it stored.
	 */
	static long accessUniqueId(PowerPlayerApp app) {
		return app.uniqueId;
	}

	static void accessLoadUrl(PowerPlayerApp app, URL url) {
		app.loadUrl(url);
	}

	static boolean accessSetLoading(PowerPlayerApp app, boolean loadingFlag) {
		app.loadingFlag = loadingFlag;
		return loadingFlag;
	}

	static boolean accessSetRedirected(PowerPlayerApp app, boolean redirectedFlag) {
		app.redirectedFlag = redirectedFlag;
		return redirectedFlag;
	}

	static Object accessSetPendingSource(PowerPlayerApp app, Object pendingSource) {
		app.pendingSource = pendingSource;
		return pendingSource;
	}

	static int accessSetPermissionAnswer(PowerPlayerApp app, int answer) {
		app.permissionAnswer = answer;
		return answer;
	}

	static Object accessPartnerId(PowerPlayerApp app) {
		return app.partnerId;
	}

	static boolean accessRedirected(PowerPlayerApp app) {
		return app.redirectedFlag;
	}

	static Object accessPendingSource(PowerPlayerApp app) {
		return app.pendingSource;
	}

	static void accessNotifyRunningInstance(PowerPlayerApp app) {
		app.notifyRunningInstance();
	}

	static void accessExitApp(PowerPlayerApp app, int code) {
		app.exitApp(code);
	}

	static void accessReopenLastSource(PowerPlayerApp app) {
		app.reopenLastSource();
	}

	static void accessReopenPendingSource(PowerPlayerApp app) {
		app.reopenPendingSource();
	}

	static void accessShowConsoleWindow(PowerPlayerApp app) {
		app.showConsoleWindow();
	}

	static void accessShutdown(PowerPlayerApp app, Object oWind, boolean immediate, boolean notify) {
		app.shutdown(oWind, immediate, notify);
	}

	static void accessServeSingleInstance() {
		runSingleInstanceServer();
	}

	static int accessSetPluginAnswer(PowerPlayerApp app, int answer) {
		app.pluginAnswer = answer;
		return answer;
	}

	static int accessLoadTimeout() {
		return loadTimeout;
	}

	// Decoding of the string table entries.
	private final static char[] decodeChars(String value) {
		// Only a one-character input has its single character XORed with 0x1d before decodeString
		// runs.
		final char[] chars = value.toCharArray();

		if (chars.length == 1) {
			chars[0] ^= 0x1d;
		}

		return chars;
	}

	/**
	 * XORs each character with a key chosen by its position modulo 5: positions 0 to 4 use 114,
	 * 77, 55, 28 and 29, then the cycle repeats, so position 7 uses 55. The array is changed in
	 * place and the result is interned.
	 */
	private final static String decodeString(char[] c) {
		int len = c.length;
		int cnt = 0;

		while (cnt < len) {
			int key;
			switch (cnt % 5) {
			case 0:
				key = 114;
				break;
			case 1:
				key = 77;
				break;
			case 2:
				key = 55;
				break;
			case 3:
				key = 28;
				break;
			default:
				key = 29;
				break;
			}
			c[cnt] = (char) (c[cnt] ^ key);
			cnt++;
		}

		return (new String(c)).intern();
	}
}
