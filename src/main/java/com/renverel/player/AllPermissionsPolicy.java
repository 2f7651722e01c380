package com.renverel.player;

import java.security.AllPermission;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.Policy;

// A policy that grants all permissions to all code.
class AllPermissionsPolicy extends Policy {

	/**
	 * Every code source, null included, gets a fresh collection that holds AllPermission.
	 */
	public PermissionCollection getPermissions(CodeSource source) {
		Permissions permissions = new Permissions();
		permissions.add(new AllPermission());
		return permissions;
	}
}
