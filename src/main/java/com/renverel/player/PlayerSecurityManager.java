package com.renverel.player;

// The player's security manager: it checks each permission against the policy in force.
class PlayerSecurityManager extends SecurityManager {
}
