package org.raltedex.deskflow.types
