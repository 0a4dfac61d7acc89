package com.melsatix.alowings.utils
