package com.renverel.player;

import javax.swing.JPanel;

// The player's status bar.
class StatusBar extends JPanel {
}
